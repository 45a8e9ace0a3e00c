/* Stand-in for the ChatKit library (com.github.stfalcon:chatkit 0.4.x), which is not served: only the members the app uses. */
package com.stfalcon.chatkit.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.ViewHolder;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.MessageContentType;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.lang.reflect.Constructor;
import java.util.Date;

/**
 * The holder class and layout (and a payload handed to each holder) for each kind of row: date
 * header, incoming/outgoing text, incoming/outgoing image. A message is an image message when it
 * is a MessageContentType.Image with a url; it is outgoing when its user's id is the sender id.
 * Holders are built by reflection through their (View, Object payload) or (View) constructor.
 */
public class MessageHolders {

    private static final int VIEW_TYPE_DATE_HEADER = 130;
    private static final int VIEW_TYPE_TEXT_MESSAGE = 131;
    private static final int VIEW_TYPE_IMAGE_MESSAGE = 132;

    /**
     * Every default config here has layout 0, so getHolder throws IllegalStateException for any
     * row kind whose setter was not called; ChatKit gives each default holder its own built-in
     * layout.
     */
    private HolderConfig dateHeaderConfig = new HolderConfig(DefaultDateHeaderViewHolder.class, 0, null);
    private HolderConfig incomingTextConfig = new HolderConfig(IncomingTextMessageViewHolder.class, 0, null);
    private HolderConfig outcomingTextConfig = new HolderConfig(OutcomingTextMessageViewHolder.class, 0, null);
    private HolderConfig incomingImageConfig = new HolderConfig(IncomingImageMessageViewHolder.class, 0, null);
    private HolderConfig outcomingImageConfig = new HolderConfig(OutcomingImageMessageViewHolder.class, 0, null);

    public MessageHolders() {
    }

    public MessageHolders setIncomingTextConfig(Class<? extends BaseMessageViewHolder> holder, int layout, Object payload) {
        incomingTextConfig = new HolderConfig(holder, layout, payload);
        return this;
    }

    public MessageHolders setIncomingTextConfig(Class<? extends BaseMessageViewHolder> holder, int layout) {
        return setIncomingTextConfig(holder, layout, null);
    }

    public MessageHolders setOutcomingTextConfig(Class<? extends BaseMessageViewHolder> holder, int layout, Object payload) {
        outcomingTextConfig = new HolderConfig(holder, layout, payload);
        return this;
    }

    public MessageHolders setOutcomingTextConfig(Class<? extends BaseMessageViewHolder> holder, int layout) {
        return setOutcomingTextConfig(holder, layout, null);
    }

    public MessageHolders setIncomingImageConfig(Class<? extends BaseMessageViewHolder> holder, int layout, Object payload) {
        incomingImageConfig = new HolderConfig(holder, layout, payload);
        return this;
    }

    public MessageHolders setIncomingImageConfig(Class<? extends BaseMessageViewHolder> holder, int layout) {
        return setIncomingImageConfig(holder, layout, null);
    }

    public MessageHolders setOutcomingImageConfig(Class<? extends BaseMessageViewHolder> holder, int layout, Object payload) {
        outcomingImageConfig = new HolderConfig(holder, layout, payload);
        return this;
    }

    public MessageHolders setOutcomingImageConfig(Class<? extends BaseMessageViewHolder> holder, int layout) {
        return setOutcomingImageConfig(holder, layout, null);
    }

    public MessageHolders setDateHeaderConfig(Class<? extends ViewHolder> holder, int layout) {
        dateHeaderConfig = new HolderConfig(holder, layout, null);
        return this;
    }

    /** Positive view types are incoming rows, negative ones outgoing. */
    protected int getViewType(Object item, String senderId) {
        if (item instanceof IMessage) {
            IMessage message = (IMessage) item;
            boolean isOutcoming = message.getUser() != null && message.getUser().getId() != null
                    && message.getUser().getId().equals(senderId);
            boolean isImage = message instanceof MessageContentType.Image
                    && ((MessageContentType.Image) message).getImageUrl() != null;
            int viewType = isImage ? VIEW_TYPE_IMAGE_MESSAGE : VIEW_TYPE_TEXT_MESSAGE;
            return isOutcoming ? -viewType : viewType;
        }
        return VIEW_TYPE_DATE_HEADER;
    }

    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_DATE_HEADER:
                return getHolder(parent, dateHeaderConfig);
            case VIEW_TYPE_TEXT_MESSAGE:
                return getHolder(parent, incomingTextConfig);
            case -VIEW_TYPE_TEXT_MESSAGE:
                return getHolder(parent, outcomingTextConfig);
            case VIEW_TYPE_IMAGE_MESSAGE:
                return getHolder(parent, incomingImageConfig);
            case -VIEW_TYPE_IMAGE_MESSAGE:
                return getHolder(parent, outcomingImageConfig);
            default:
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }

    @SuppressWarnings("unchecked")
    protected void bind(ViewHolder holder, Object item, boolean isSelected, ImageLoader imageLoader) {
        if (holder instanceof BaseMessageViewHolder) {
            BaseMessageViewHolder messageHolder = (BaseMessageViewHolder) holder;
            messageHolder.isSelected = isSelected;
            messageHolder.imageLoader = imageLoader;
        }
        holder.onBind(item);
    }

    private ViewHolder getHolder(ViewGroup parent, HolderConfig config) {
        if (config.layout == 0) {
            throw new IllegalStateException("No layout set for " + config.holder.getName());
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(config.layout, parent, false);
        try {
            Constructor<? extends ViewHolder> constructor;
            try {
                constructor = config.holder.getDeclaredConstructor(View.class, Object.class);
                constructor.setAccessible(true);
                return constructor.newInstance(view, config.payload);
            } catch (NoSuchMethodException e) {
                constructor = config.holder.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return constructor.newInstance(view);
            }
        } catch (Exception e) {
            throw new UnsupportedOperationException("Somehow we couldn't create the ViewHolder for message. Please, report this issue on GitHub with full log!", e);
        }
    }

    private static final class HolderConfig {
        final Class<? extends ViewHolder> holder;
        final int layout;
        final Object payload;

        HolderConfig(Class<? extends ViewHolder> holder, int layout, Object payload) {
            this.holder = holder;
            this.layout = layout;
            this.payload = payload;
        }
    }

    /** A message row; payload is what its config was given. */
    public abstract static class BaseMessageViewHolder<MESSAGE extends IMessage> extends ViewHolder<MESSAGE> {
        boolean isSelected;
        protected Object payload;
        protected ImageLoader imageLoader;

        public BaseMessageViewHolder(View itemView) {
            super(itemView);
        }

        public BaseMessageViewHolder(View itemView, Object payload) {
            super(itemView);
            this.payload = payload;
        }

        public boolean isSelected() {
            return isSelected;
        }
    }

    /** An incoming row: shows the author's avatar when an image loader and an avatar exist. */
    public abstract static class BaseIncomingMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        /**
         * Nothing in this stub assigns userAvatar, so onBind skips the avatar unless a subclass
         * sets it; ChatKit's holder finds this view by id in its constructor.
         */
        protected ImageView userAvatar;

        public BaseIncomingMessageViewHolder(View itemView) {
            super(itemView);
        }

        public BaseIncomingMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }

        @Override
        public void onBind(MESSAGE message) {
            if (userAvatar != null) {
                String avatar = message.getUser() != null ? message.getUser().getAvatar() : null;
                boolean avatarExists = imageLoader != null && avatar != null && !avatar.isEmpty();
                userAvatar.setVisibility(avatarExists ? View.VISIBLE : View.GONE);
                if (avatarExists) {
                    imageLoader.loadImage(userAvatar, avatar, null);
                }
            }
        }
    }

    public abstract static class BaseOutcomingMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {

        public BaseOutcomingMessageViewHolder(View itemView) {
            super(itemView);
        }

        public BaseOutcomingMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }

        /**
         * Does nothing in this stub; ChatKit's outgoing holder sets the message time here.
         */
        @Override
        public void onBind(MESSAGE message) {
        }
    }

    /**
     * Binds no text in this stub, only the inherited avatar; ChatKit's text holders set the
     * message text in their bubble.
     */
    public static class IncomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseIncomingMessageViewHolder<MESSAGE> {

        public IncomingTextMessageViewHolder(View itemView) {
            super(itemView);
        }

        public IncomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }

    public static class OutcomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseOutcomingMessageViewHolder<MESSAGE> {

        public OutcomingTextMessageViewHolder(View itemView) {
            super(itemView);
        }

        public OutcomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }

    /** Loads the image url into image when an image loader is set. */
    public static class IncomingImageMessageViewHolder<MESSAGE extends MessageContentType.Image> extends BaseIncomingMessageViewHolder<MESSAGE> {
        /**
         * Left null here, as is the outgoing holder's image, so the image load runs only if a
         * subclass assigns it; ChatKit looks this view up by id.
         */
        protected ImageView image;

        public IncomingImageMessageViewHolder(View itemView) {
            super(itemView);
        }

        public IncomingImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }

        @Override
        public void onBind(MESSAGE message) {
            super.onBind(message);
            if (image != null && imageLoader != null) {
                imageLoader.loadImage(image, message.getImageUrl(), payload);
            }
        }
    }

    public static class OutcomingImageMessageViewHolder<MESSAGE extends MessageContentType.Image> extends BaseOutcomingMessageViewHolder<MESSAGE> {
        protected ImageView image;

        public OutcomingImageMessageViewHolder(View itemView) {
            super(itemView);
        }

        public OutcomingImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }

        @Override
        public void onBind(MESSAGE message) {
            super.onBind(message);
            if (image != null && imageLoader != null) {
                imageLoader.loadImage(image, message.getImageUrl(), payload);
            }
        }
    }

    /** A date header: the day, in a TextView, when the layout's first child is one. */
    public static class DefaultDateHeaderViewHolder extends ViewHolder<Date> {
        protected String dateFormat = DateFormatter.Template.STRING_DAY_MONTH_YEAR.get();

        public DefaultDateHeaderViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Sets the text only when the inflated root view is itself a TextView; ChatKit's header
         * holder finds its text view by id and can use a custom formatter.
         */
        @Override
        public void onBind(Date date) {
            if (itemView instanceof TextView) {
                ((TextView) itemView).setText(DateFormatter.format(date, dateFormat));
            }
        }
    }
}
