package branovik.zalravia.model;

/**
 * An entry of the main data's area_product list; same keys as Products.
 */
public class AreaProduct extends Products {
}
