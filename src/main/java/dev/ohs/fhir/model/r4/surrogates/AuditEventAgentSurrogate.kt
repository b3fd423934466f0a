/*
 * Converts one audit-event agent between the model and its serializable form, with toModel running
 * after decoding and fromModel before encoding. Primitive members travel as a value plus an
 * underscore Element. The nested network block is handled whole by
 * AuditEventAgentNetworkSerializer.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.AuditEvent
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AuditEventAgentNetworkSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * requestor defaults to null although the model requires a value. policy and _policy are parallel
 * lists whose entries are matched by index.
 */
@Serializable
internal data class AuditEventAgentSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept? = null,
  var role: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var who: Reference? = null,
  var altId: String? = null,
  var _altId: Element? = null,
  var name: String? = null,
  var _name: Element? = null,
  var requestor: Boolean? = null,
  var _requestor: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var location: Reference? = null,
  var policy: List<String?>? = null,
  var _policy: List<Element?>? = null,
  @Serializable(with = CodingSerializer::class)
  var media: Coding? = null,
  @Serializable(with = AuditEventAgentNetworkSerializer::class)
  var network: AuditEvent.Agent.Network? = null,
  var purposeOfUse: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
) {
  /**
   * requestor goes through Boolean.of and a non-null assertion, so any input for which that
   * factory returns null throws NullPointerException. For policy, a missing side is padded with
   * nulls to the length of the other. The two lists are then zipped and each pair is passed to
   * Uri.of, dropping pairs for which it returns null. Because zip stops at the shorter list, three
   * policy entries with two _policy entries give at most two URIs.
   */
  fun toModel(): AuditEvent.Agent =
    AuditEvent.Agent(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      role = role.orEmpty(),
      who = who,
      altId = dev.ohs.fhir.model.r4.String.of(altId, _altId),
      name = dev.ohs.fhir.model.r4.String.of(name, _name),
      requestor = dev.ohs.fhir.model.r4.Boolean.of(requestor, _requestor)!!,
      location = location,
      policy = if (policy == null && _policy == null) emptyList() else (policy ?: List(_policy!!.size) { null }).zip(_policy ?: List(policy!!.size) { null }).mapNotNull { (v, e) -> Uri.of(v, e) },
      media = media,
      network = network,
      purposeOfUse = purposeOfUse.orEmpty(),
    )

  companion object {
    // Writes requestor directly because the model field is not nullable. policy values are kept
    // only if at least one is non-null, and _policy only if at least one Element is non-null, so a
    // list of bare URIs writes no _policy.
    fun fromModel(model: AuditEvent.Agent): AuditEventAgentSurrogate =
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
        policy = model.policy.map { it.value }.takeIf { it.any { v -> v != null } },
        _policy = model.policy.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        media = model.media,
        network = model.network,
        purposeOfUse = model.purposeOfUse.takeIf { it.isNotEmpty() },
      )
  }
}
