/*
 * Converts a group characteristic between its model type and a flat form that
 * kotlinx.serialization can encode. Decoding fills this class and calls toModel; encoding goes
 * through fromModel first. The boolean exclude is carried as two fields: its raw value and an
 * Element in _exclude.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Group
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.GroupCharacteristicValueSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

/**
 * code and value have no defaults, so decoding fails when either is missing from the input.
 */
@Serializable
internal data class GroupCharacteristicSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept,
  @Serializable(with = GroupCharacteristicValueSerializer::class) var value: Group.Characteristic.Value,
  var exclude: Boolean? = null,
  var _exclude: Element? = null,
  @Serializable(with = PeriodSerializer::class) var period: Period? = null,
) {
  /**
   * Absent extension lists become empty lists. If Boolean.of returns null for exclude, the !!
   * assertion throws NullPointerException.
   */
  fun toModel(): Group.Characteristic =
    Group.Characteristic(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = code,
      value = value,
      exclude = dev.ohs.fhir.model.r4.Boolean.of(exclude, _exclude)!!,
      period = period,
    )

  companion object {
    // Empty extension lists are stored as null, and toModel turns them back into empty lists.
    fun fromModel(model: Group.Characteristic): GroupCharacteristicSurrogate =
      GroupCharacteristicSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code,
        value = model.value,
        exclude = model.exclude.value,
        _exclude = model.exclude.toElement(),
        period = model.period,
      )
  }
}
