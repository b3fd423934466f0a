/*
 * Converts the string-or-binary value of an audit-event entity detail to and from two pairs of
 * value and Element fields, one pair for each variant.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.AuditEvent
import dev.ohs.fhir.model.r4.Base64Binary
import dev.ohs.fhir.model.r4.Element
import kotlinx.serialization.Serializable

@Serializable
internal data class AuditEventEntityDetailValueSurrogate(
  var valueString: String? = null,
  var _valueString: Element? = null,
  var valueBase64Binary: String? = null,
  var _valueBase64Binary: Element? = null,
) {
  /**
   * Passes both wrapped candidates to Value.from and asserts the result, so input for which from
   * returns null throws NullPointerException.
   */
  fun toModel(): AuditEvent.Entity.Detail.Value =
    AuditEvent.Entity.Detail.Value.from(
      dev.ohs.fhir.model.r4.String.of(valueString, _valueString),
      Base64Binary.of(valueBase64Binary, _valueBase64Binary),
    )!!

  companion object {
    fun fromModel(model: AuditEvent.Entity.Detail.Value): AuditEventEntityDetailValueSurrogate =
      AuditEventEntityDetailValueSurrogate(
        valueString = model.asString()?.value?.value,
        _valueString = model.asString()?.value?.toElement(),
        valueBase64Binary = model.asBase64Binary()?.value?.value,
        _valueBase64Binary = model.asBase64Binary()?.value?.toElement(),
      )
  }
}
