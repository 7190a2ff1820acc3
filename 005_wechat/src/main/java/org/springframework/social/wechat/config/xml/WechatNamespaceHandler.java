/*
 * Hooks WeChat provider settings into Spring Social's XML configuration namespace by supplying the
 * parser for the provider element.
 */
package org.springframework.social.wechat.config.xml;

import org.springframework.social.config.xml.AbstractProviderConfigBeanDefinitionParser;
import org.springframework.social.config.xml.AbstractProviderConfigNamespaceHandler;

public class WechatNamespaceHandler extends AbstractProviderConfigNamespaceHandler {

    /**
     * Each call returns a new parser instance.
     */
    protected AbstractProviderConfigBeanDefinitionParser getProviderConfigBeanDefinitionParser() {
        return new WechatConfigBeanDefinitionParser();
    }
}
