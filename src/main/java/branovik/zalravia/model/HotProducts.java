package branovik.zalravia.model;

/**
 * An entry of the main data's hot_products list; same keys as Products.
 */
public class HotProducts extends Products {
}
