/*
 * Converts an AuditEvent agent network choice to and from a flat serializable form that gives each
 * alternative its own nullable field. Uri and String values are split into a raw value and an
 * underscore-prefixed Element field.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.AuditEvent
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Uri
import kotlinx.serialization.Serializable

@Serializable
public data class AuditEventAgentNetworkSurrogate(
  public var networkReference: Reference? = null,

  public var networkUri: String? = null,
  public var _networkUri: Element? = null,

  public var networkString: String? = null,
  public var _networkString: Element? = null,
) {
  /**
   * The trailing !! makes toModel throw a NullPointerException whenever from returns null.
   */
  public fun toModel(): AuditEvent.Agent.Network = AuditEvent.Agent.Network.from(
    networkReference,
    Uri.of(networkUri, _networkUri),
    dev.ohs.fhir.model.r5.String.of(networkString, _networkString)
  )!!

  public companion object {
    /**
     * Fields whose asX call returns null stay null, and a Uri or String alternative fills both its
     * value and its Element field.
     */
    public fun fromModel(model: AuditEvent.Agent.Network): AuditEventAgentNetworkSurrogate =
      AuditEventAgentNetworkSurrogate(
        networkReference = model.asReference()?.value,
        networkUri = model.asUri()?.value?.value,
        _networkUri = model.asUri()?.value?.toElement(),
        networkString = model.asString()?.value?.value,
        _networkString = model.asString()?.value?.toElement()
    )
  }
}
