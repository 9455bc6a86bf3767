package branovik.zalravia.model;

/**
 * An entry of the main data's new_products list; same keys as Products.
 */
public class NewProducts extends Products {
}
