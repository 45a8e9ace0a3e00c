/*
 * Receives a cached file path from copyFileToCache and hands it to the fragment presenter's
 * sendFile, returning Unit.
 */
package chat.support;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import systems.belsalio.chats_core.ui.chat.FragmentChatSupport;

public final class SendFileLambda extends Lambda implements Function1 {
    public final FragmentChatSupport fragment;

    public SendFileLambda(FragmentChatSupport fragmentChatSupport) {
        super(1);
        this.fragment = fragmentChatSupport;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument fails here with ClassCastException.
        String path = (String) obj;
        this.fragment.getPresenter().sendFile(path);
        return Unit.INSTANCE;
    }
}
