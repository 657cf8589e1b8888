package services.base.api;

/**
 * Base of a named part of an API; subclasses such as api.internal.ServiceNameHolder carry the name.
 */
public class ApiComponent {
}
