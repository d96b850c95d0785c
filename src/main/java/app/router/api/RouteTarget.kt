// Declared here, not under app/router/api/target/: the repository ignores every folder named "target".
package app.router.api.target

/** The service function under which route services register with DRouter's @Service. */
interface RouteTarget
