/*
 * Maps an AuditEvent entity detail to and from JSON, holding type as a string plus its Element and
 * value as the typed choice object.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.AuditEvent
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import kotlinx.serialization.Serializable

@Serializable
data class AuditEventEntityDetailSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var value: AuditEvent.Entity.Detail.Value? = null,
) {
  /**
   * type and value are required: a null from String.of or a missing value makes the `!!` throw a
   * NullPointerException.
   */
  fun toModel(): AuditEvent.Entity.Detail = AuditEvent.Entity.Detail(
    id = this@AuditEventEntityDetailSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    type = dev.ohs.fhir.model.r4b.String.of(type, _type)!!,
    value = value!!,
  )

  companion object {
    // type is non-null in the model, so its value and Element are read without `?.` chains.
    fun fromModel(model: AuditEvent.Entity.Detail): AuditEventEntityDetailSurrogate = AuditEventEntityDetailSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      type = model.type.value,
      _type = model.type.toElement(),
      value = model.value,
    )
  }
}
