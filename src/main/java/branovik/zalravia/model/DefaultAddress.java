package branovik.zalravia.model;

/**
 * The user's default delivery address, with the identity card number sent with an order.
 */
public class DefaultAddress extends TakeDelivery {
}
