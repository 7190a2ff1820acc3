/*
 * Registers a Wecom connection factory with Spring Social when the social classes are on the
 * classpath and spring.social.wecom.app-id is set. The outer class only carries these activation
 * conditions and the ordering, after Web MVC setup and before the social web setup. The nested
 * adapter, active only in web applications, binds WecomProperties and builds the factory from
 * them.
 */
package org.springframework.social.wechat.autoconfigure;

import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.AutoConfigureBefore;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.boot.autoconfigure.social.SocialAutoConfigurerAdapter;
import org.springframework.boot.autoconfigure.social.SocialWebAutoConfiguration;
import org.springframework.boot.autoconfigure.web.WebMvcAutoConfiguration;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;
import org.springframework.social.config.annotation.EnableSocial;
import org.springframework.social.config.annotation.SocialConfigurerAdapter;
import org.springframework.social.connect.ConnectionFactory;
import org.springframework.social.wechat.api.Wecom;
import org.springframework.social.wechat.connect.WecomConnectionFactory;

@Configuration
@ConditionalOnClass({SocialConfigurerAdapter.class, WecomConnectionFactory.class})
@ConditionalOnProperty(prefix = "spring.social.wecom", name = "app-id")
@AutoConfigureBefore({SocialWebAutoConfiguration.class})
@AutoConfigureAfter(WebMvcAutoConfiguration.class)
public class WecomAutoConfiguration {

	@Configuration
	@EnableSocial
	@EnableConfigurationProperties(WecomProperties.class)
	@ConditionalOnWebApplication
	protected static class WecomConfigurerAdapter extends SocialAutoConfigurerAdapter {

		private final WecomProperties properties;

		/**
		 * Receives the properties bean that EnableConfigurationProperties registers for this
		 * configuration.
		 */
		public WecomConfigurerAdapter(WecomProperties properties) {
			this.properties = properties;
		}

		@Override
		protected ConnectionFactory<Wecom> createConnectionFactory() {
			// Only the text true, in any letter case, turns state checking on; null, empty or any
			// other value such as yes leaves it off.
			return new WecomConnectionFactory(this.properties.getAppId(), this.properties.getAgentId(),
					this.properties.getAppSecret(), "true".equalsIgnoreCase(this.properties.getCheckState()));
		}
	}
}
