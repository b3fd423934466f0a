/*
 * Converts an AuditEvent agent between the domain model and a flat serializable form in which each
 * primitive is split into a plain value field and an underscore-prefixed Element field carrying
 * its id and extensions. toModel merges each such pair back into one typed value, and fromModel
 * splits them apart again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.AuditEvent
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.AuditEventAgentNetworkSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.CodingSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, and a null list means the array is absent rather than empty.
 */
@Serializable
public data class AuditEventAgentSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var type: CodeableConcept? = null,
  public var role: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var who: Reference? = null,
  public var altId: String? = null,
  public var _altId: Element? = null,
  public var name: String? = null,
  public var _name: Element? = null,
  public var requestor: Boolean? = null,
  public var _requestor: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var location: Reference? = null,
  public var policy: List<String?>? = null,
  public var _policy: List<Element?>? = null,
  @Serializable(with = CodingSerializer::class)
  public var media: Coding? = null,
  @Serializable(with = AuditEventAgentNetworkSerializer::class)
  public var network: AuditEvent.Agent.Network? = null,
  public var purposeOfUse: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
) {
  /**
   * Null lists become empty lists, and value/element pairs are merged through String.of,
   * Boolean.of and Uri.of. The !! on requestor throws if Boolean.of returns null. For policy, a
   * missing side is padded with nulls to the other side's length before zipping, so
   * policy=["a","b"] with _policy=null gives pairs (a,null) and (b,null). When both lists are
   * present, zip stops at the shorter one.
   */
  public fun toModel(): AuditEvent.Agent = AuditEvent.Agent(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    type = type,
    role = role.orEmpty(),
    who = who,
    altId = dev.ohs.fhir.model.r4b.String.of(altId, _altId),
    name = dev.ohs.fhir.model.r4b.String.of(name, _name),
    requestor = dev.ohs.fhir.model.r4b.Boolean.of(requestor, _requestor)!!,
    location = location,
    policy = if (policy == null && _policy == null) listOf() else (policy ?: MutableList(_policy!!.size){ null }).zip(_policy ?: MutableList(policy!!.size){ null }).map { (v, e) -> Uri.of(v, e)!! },
    media = media,
    network = network,
    purposeOfUse = purposeOfUse.orEmpty(),
  )

  /**
   * Holds the reverse conversion, which needs no existing surrogate.
   */
  public companion object {
    // Empty model lists become null so they are left out of the output. The policy value list is
    // kept only if some value is non-null. _policy is kept only if some element is non-null, and
    // its null gaps are filled with Element() so positions still line up: two policies where only
    // the second has extensions give [Element(), e2].
    public fun fromModel(model: AuditEvent.Agent): AuditEventAgentSurrogate =
        AuditEventAgentSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      type = model.type,
      role = model.role.takeIf { it.isNotEmpty() },
      who = model.who,
      altId = model.altId?.value,
      _altId = model.altId?.toElement(),
      name = model.name?.value,
      _name = model.name?.toElement(),
      requestor = model.requestor.value,
      _requestor = model.requestor.toElement(),
      location = model.location,
      policy = model.policy.map { it.value }.takeIf { it.any { it != null } },
      _policy = model.policy.map { it.toElement() }.takeIf { it.any { it != null } }?.map { it ?:
          Element() },
      media = model.media,
      network = model.network,
      purposeOfUse = model.purposeOfUse.takeIf { it.isNotEmpty() },
        )
  }
}
