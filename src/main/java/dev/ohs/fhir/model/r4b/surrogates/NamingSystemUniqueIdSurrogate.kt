/*
 * Converts a NamingSystem.UniqueId to and from a flat serializable form, where each primitive
 * value sits beside an underscore-prefixed Element holding that value's own id and extensions.
 * toModel joins each value/element pair back into a typed wrapper, and fromModel splits them apart
 * again, so the two must stay symmetric whenever a field is added.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.NamingSystem
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
data class NamingSystemUniqueIdSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var value: String? = null,
  var _value: Element? = null,
  var preferred: Boolean? = null,
  var _preferred: Element? = null,
  var comment: String? = null,
  var _comment: Element? = null,
  @Serializable(with = PeriodSerializer::class) var period: Period? = null
) {
  /**
   * Both type and value are required. `type!!` throws NullPointerException when type is absent,
   * and the String wrapper for value is forced non-null the same way. Missing extension lists
   * become empty lists.
   */
  fun toModel(): NamingSystem.UniqueId =
    NamingSystem.UniqueId(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type =
        Enumeration.of(
          value = NamingSystem.NamingSystemIdentifierType.fromCode(type!!),
          element = _type,
        ),
      value =
        dev.ohs.fhir.model.r4b.String.of(
          value = value,
          element = _value,
        )!!,
      preferred =
        dev.ohs.fhir.model.r4b.Boolean.of(
          value = preferred,
          element = _preferred,
        ),
      comment =
        dev.ohs.fhir.model.r4b.String.of(
          value = comment,
          element = _comment,
        ),
      period = period,
    )

  companion object {
    // Empty extension lists become null, so the round trip turns them back into empty lists. A
    // missing preferred or comment leaves both its value and its Element null.
    fun fromModel(model: NamingSystem.UniqueId): NamingSystemUniqueIdSurrogate =
      NamingSystemUniqueIdSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type.value?.code,
        _type = model.type.toElement(),
        value = model.value.value,
        _value = model.value.toElement(),
        preferred = model.preferred?.value,
        _preferred = model.preferred?.toElement(),
        comment = model.comment?.value,
        _comment = model.comment?.toElement(),
        period = model.period,
      )
  }
}
