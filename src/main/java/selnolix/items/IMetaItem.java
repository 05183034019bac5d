/*
 * Lets an item report the metadata values it uses for its variants.
 */
package selnolix.items;

import java.util.List;

public interface IMetaItem
{
	public List<Integer> getMetaData();
}
