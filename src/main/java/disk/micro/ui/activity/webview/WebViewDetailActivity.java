package disk.micro.ui.activity.webview;

/**
 * The page behind the daily pop-up advert (the "url" extra), shown as WebViewActivity shows a page.
 */
public class WebViewDetailActivity extends WebViewActivity {
}
