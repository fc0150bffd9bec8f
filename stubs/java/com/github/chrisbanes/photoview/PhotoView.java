// Stand-in for PhotoView (com.github.chrisbanes.photoview.PhotoView), which no registry serves in
// this package: the image view the big-image pager shows each file in.
package com.github.chrisbanes.photoview;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }
}
