package action

/** What the community feed asks its page to do. */
sealed class CommunityEvent {
    object Close : CommunityEvent()
    object Share : CommunityEvent()
    object NextPage : CommunityEvent()
    object PreviousPage : CommunityEvent()
    object Other : CommunityEvent()
}
