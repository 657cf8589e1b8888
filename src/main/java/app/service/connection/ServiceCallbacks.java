package app.service.connection;

/** Type of the objects that receive the shared binding's connect and disconnect events. */
interface ServiceCallbacks {
}
