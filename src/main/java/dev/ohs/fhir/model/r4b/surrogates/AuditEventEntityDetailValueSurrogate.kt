/*
 * Converts an AuditEvent entity detail value, which holds either a string or a base64Binary, to
 * and from a flat serializable form with a raw value field and an underscore-prefixed Element
 * field for each choice.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.AuditEvent
import dev.ohs.fhir.model.r4b.Base64Binary
import dev.ohs.fhir.model.r4b.Element
import kotlinx.serialization.Serializable

@Serializable
internal data class AuditEventEntityDetailValueSurrogate(
  var valueString: String? = null,
  var _valueString: Element? = null,
  var valueBase64Binary: String? = null,
  var _valueBase64Binary: Element? = null
) {
  /**
   * The !! makes decoding throw whenever from returns null for the given fields.
   */
  fun toModel(): AuditEvent.Entity.Detail.Value =
    AuditEvent.Entity.Detail.Value.from(
      dev.ohs.fhir.model.r4b.String.of(valueString, _valueString),
      Base64Binary.of(valueBase64Binary, _valueBase64Binary)
    )!!

  companion object {
    fun fromModel(model: AuditEvent.Entity.Detail.Value): AuditEventEntityDetailValueSurrogate {
      // When asString or asBase64Binary returns null, the safe calls leave that choice's value and
      // its Element null.
      val s = model.asString()
      val valueString = s?.value?.value
      val _valueString = s?.value?.toElement()
      val b = model.asBase64Binary()
      val valueBase64Binary = b?.value?.value
      val _valueBase64Binary = b?.value?.toElement()
      return AuditEventEntityDetailValueSurrogate(
        valueString,
        _valueString,
        valueBase64Binary,
        _valueBase64Binary
      )
    }
  }
}
