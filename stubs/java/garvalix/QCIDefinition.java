/** Stand-in for the cloud-game streaming SDK (garvalix): written from its callers; the remote devices and video are not here. */
package garvalix;

public enum QCIDefinition {
    QCIDefinition_High,
    QCIDefinition_Standard,
    QCIDefinition_Fluent
}
