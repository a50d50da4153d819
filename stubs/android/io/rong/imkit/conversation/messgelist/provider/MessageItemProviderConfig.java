/* Stand-in for the RongCloud IM SDK: how the frame around a provider's content is drawn. */
package io.rong.imkit.conversation.messgelist.provider;

public class MessageItemProviderConfig {

    /** The stand-in keeps no read receipts, so nothing is drawn for it either way. */
    public boolean showReadState = true;
    public boolean centerInHorizontal = false;
    public boolean showPortrait = true;
    public boolean showContentBubble = true;
}
