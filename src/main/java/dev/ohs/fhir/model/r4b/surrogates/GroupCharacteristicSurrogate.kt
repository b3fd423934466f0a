/*
 * Converts a group characteristic between its model form and a flat serializable shape. The
 * model's single exclude wrapper is split into a plain Boolean field and an underscore-prefixed
 * element field, and toModel joins the two back together. Null extension lists become empty lists
 * on the way in, and empty lists become null on the way out, so a missing list and an empty one
 * map to each other.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Group
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.GroupCharacteristicValueSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

/**
 * Code and value have no defaults, so decoding input that lacks either field fails.
 */
@Serializable
data class GroupCharacteristicSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept,
  @Serializable(with = GroupCharacteristicValueSerializer::class)
  var value: Group.Characteristic.Value,
  var exclude: Boolean? = null,
  var _exclude: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  var period: Period? = null,
) {

  fun toModel(): Group.Characteristic {
    return Group.Characteristic(
      id = this.id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      code = this.code,
      value = this.value,
      exclude = dev.ohs.fhir.model.r4b.Boolean.of(this.exclude, this._exclude)!!,
      period = this.period,
    )
  }

  companion object {

    /**
     * Both exclude fields are filled from the same model wrapper: one takes its raw value and the
     * other its element part.
     */
    fun fromModel(model: Group.Characteristic): GroupCharacteristicSurrogate {
      return GroupCharacteristicSurrogate(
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
}
