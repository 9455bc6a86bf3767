package disk.micro.utils;

/**
 * The Interface Constant.
 */
public interface Constants {

	/** The application key as obtained from the weibo.com when
	 * application was registered
	 *
	 * 将此应用的 App ID 替换为你的应用申请到的 App ID.
	 */
	public static final String APP_KEY      = "YOUR_WEIBO_APP_KEY";

	/**
   * 当 SDK 用于 Web 应用程序时，此回调页必须和应用程序在新浪微博开放平台上注册的高级信息中的回调页保持一致。
   * 当 SDK 用于手机等终端时，应用程序可选择是否进行回调，如果进行回调，则此回调页也应该和应用程序在微博开放平台上注册的高级信息中的回调页保持一致。
	 */
	public static final String REDIRECT_URL = "http://www.sharesdk.cn";
	
	/**
	 * 新浪微博开放平台中定义了细化的权限内容，我们在处理用户的授权时（授权页面）需要将这些内容进行展现。
	 * 
	 * 该参数定义了应用需要从用户处获取的Scope权限内容，各个Scope权限间用","隔开。
	 */
	public static final String SCOPE =
            "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";
}
