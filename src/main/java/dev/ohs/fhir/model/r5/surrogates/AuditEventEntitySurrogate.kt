/*
 * Converts an AuditEvent entity between its model and a flat serializable record. Only query is a
 * primitive, split into a value and an underscore Element. References, concepts, details and
 * agents pass through with their own serializers.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.AuditEvent
import dev.ohs.fhir.model.r5.Base64Binary
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.AuditEventAgentSerializer
import dev.ohs.fhir.model.r5.serializers.AuditEventEntityDetailSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * No field is required, so any subset may be present. query holds the string form that
 * Base64Binary.of wraps.
 */
@Serializable
internal data class AuditEventEntitySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ReferenceSerializer::class) var what: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class) var role: CodeableConcept? = null,
  var securityLabel: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var query: String? = null,
  var _query: Element? = null,
  var detail: List<@Serializable(with = AuditEventEntityDetailSerializer::class) AuditEvent.Entity.Detail>? = null,
  var agent: List<@Serializable(with = AuditEventAgentSerializer::class) AuditEvent.Agent>? = null,
) {
  /**
   * Absent lists become empty lists, and query is wrapped together with _query into one
   * Base64Binary.
   */
  fun toModel(): AuditEvent.Entity =
    AuditEvent.Entity(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      what = what,
      role = role,
      securityLabel = securityLabel.orEmpty(),
      query = Base64Binary.of(query, _query),
      detail = detail.orEmpty(),
      agent = agent.orEmpty(),
    )

  companion object {
    // Empty lists become null, and query is split into its string value and its element. An absent
    // query leaves both fields null.
    fun fromModel(model: AuditEvent.Entity): AuditEventEntitySurrogate =
      AuditEventEntitySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        what = model.what,
        role = model.role,
        securityLabel = model.securityLabel.ifEmpty { null },
        query = model.query?.value,
        _query = model.query?.toElement(),
        detail = model.detail.ifEmpty { null },
        agent = model.agent.ifEmpty { null },
      )
  }
}
