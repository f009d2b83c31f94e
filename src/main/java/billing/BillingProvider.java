package billing;

/**
 * Implemented by a screen that owns a BillingManager, so its parts can reach it.
 */
public interface BillingProvider {
    BillingManager getBillingManager();
}
