/*
 * Gives read access to an XML namespace URI together with its prefix.
 */
package xml.namespace;

public interface PrefixedNamespace
{
  String getNamespaceURI();
  
  String getPrefix();
}
