package app.models.time;

import android.widget.ImageView;

import com.nfg.wpushkinsky.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileImageLoader {

    /**
     * The same decode format is applied under both option keys, and url as a string also keys the
     * request.
     */
    public static void loadProfileImage(final ImageView imageView, Comparable url) {
        d2.a_2 builder = (com.bumptech.glide.l_2) ((com.bumptech.glide.l_2) com.bumptech.glide.b_2.e(imageView.getContext()).k()
                .d(n1.l_2.a)).q(false);
        l1.b_2 decodeFormat = l1.b_2.PREFER_RGB_565;
        g5.a_2.o(decodeFormat);
        com.bumptech.glide.l_2 request = (com.bumptech.glide.l_2) ((com.bumptech.glide.l_2) ((com.bumptech.glide.l_2) builder
                .o(u1.m_2.f, decodeFormat).o(y1.g_2.a, decodeFormat)).p(new g2.d_2(String.valueOf(url))))
                .x(d2.f_2.w()).x(requestOptions).D(url).l(R.drawable.ic_placeholder_profile);
        // corner 0 means no ring is drawn, so the -1 color is not used.
        request.B(new CircleBitmapTarget(imageView, 0.0F, -1), request);
    }

    static {
        d2.a_2 options = ((d2.f_2) ((d2.f_2) new d2.f_2().u(u1.l_2.c, new u1.h_2())).d(n1.l_2.a))
                .m(com.bumptech.glide.j_2.HIGH);
        Intrinsics.checkNotNullExpressionValue(options, "RequestOptions()\n    .ce… .priority(Priority.HIGH)");
        requestOptions = (d2.f_2) options;
    }

    public static final d2.f_2 requestOptions;
}
