// Replacement for the cn.weli base library's NetImageView: shows the placeholder, then the image
// at the URL once it has been downloaded.
package cn.weli.common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class NetImageView extends ImageView {
    public NetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadCircleImage(String url, int placeholder) {
        setImageResource(placeholder);
        setTag(url);
        if (url == null || !url.startsWith("http")) return;
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) post(() -> {
                    if (url.equals(getTag())) setImageBitmap(bitmap);
                });
            } catch (Exception e) {
                // keeps the placeholder
            }
        }).start();
    }
}
