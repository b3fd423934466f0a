/*
 * Converts an AuditEvent.Entity.Detail to and from a flat serializable form, where the type
 * string's value and its id and extensions travel as separate type and _type fields.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.AuditEvent
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.AuditEventEntityDetailValueSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class AuditEventEntityDetailSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  @Serializable(with = AuditEventEntityDetailValueSerializer::class)
  var value: AuditEvent.Entity.Detail.Value,
) {
  /**
   * Rebuilds type from type and _type, and the !! throws if String.of returns null for them.
   */
  fun toModel() =
    AuditEvent.Entity.Detail(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = dev.ohs.fhir.model.r4.String.of(type, _type)!!,
      value = value,
    )

  companion object {
    // Empty extension lists become null here, and toModel's orEmpty turns them back into empty
    // lists.
    fun fromModel(model: AuditEvent.Entity.Detail) =
      AuditEventEntityDetailSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type.value,
        _type = model.type.toElement(),
        value = model.value,
      )
  }
}
