/** Stand-in for ShareSDK's AuthorizeAdapter (not served by any registry): base class for customising the authorisation page. */
package cn.sharesdk.framework.authorize;

/**
 * 授权页面的定制基类。替身没有授权页面，子类（MyAuthorizeAdapter）也不覆盖任何方法。
 */
public class AuthorizeAdapter {
}
