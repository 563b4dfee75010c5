/*
 * Returns the MessageFormat pattern text for a locale; instances are held in serializable
 * LocalizedMessage lists.
 */
package i18n.message;

import java.io.Serializable;
import java.util.Locale;

public interface MessagePattern extends Serializable
{
   public String getPattern(Locale locale);
}
