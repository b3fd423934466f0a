/*
 * Converts an EvidenceVariable characteristic between its model form and a flat serializable form.
 * In the flat form each primitive is split into a raw value field and an underscore-prefixed field
 * holding its Element metadata. toModel merges each pair back into one typed value, and fromModel
 * splits them again. Null lists read in become empty lists, and empty lists written out become
 * null, so an absent list and an empty list end up the same.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Duration
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.EvidenceVariable
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.UsageContext
import dev.ohs.fhir.model.r4.serializers.DurationSerializer
import dev.ohs.fhir.model.r4.serializers.EvidenceVariableCharacteristicDefinitionSerializer
import dev.ohs.fhir.model.r4.serializers.EvidenceVariableCharacteristicParticipantEffectiveSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.UsageContextSerializer
import kotlinx.serialization.Serializable

/**
 * definition is the only constructor parameter with no default, so kotlinx.serialization throws a
 * missing-field error when decoding input that lacks it.
 */
@Serializable
internal data class EvidenceVariableCharacteristicSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  @Serializable(with = EvidenceVariableCharacteristicDefinitionSerializer::class)
  var definition: EvidenceVariable.Characteristic.Definition,
  var usageContext: List<@Serializable(with = UsageContextSerializer::class) UsageContext>? = null,
  var exclude: Boolean? = null,
  var _exclude: Element? = null,
  @Serializable(with = EvidenceVariableCharacteristicParticipantEffectiveSerializer::class)
  var participantEffective: EvidenceVariable.Characteristic.ParticipantEffective? = null,
  @Serializable(with = DurationSerializer::class) var timeFromStart: Duration? = null,
  var groupMeasure: String? = null,
  var _groupMeasure: Element? = null,
) {
  /**
   * Lists default to empty here, so the model never holds null lists; the paired value and element
   * fields are passed together into each typed primitive's of factory.
   */
  fun toModel(): EvidenceVariable.Characteristic =
    EvidenceVariable.Characteristic(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      description = dev.ohs.fhir.model.r4.String.of(value = description, element = _description),
      definition = definition,
      usageContext = usageContext.orEmpty(),
      exclude = dev.ohs.fhir.model.r4.Boolean.of(value = exclude, element = _exclude),
      participantEffective = participantEffective,
      timeFromStart = timeFromStart,
      groupMeasure =
        groupMeasure?.let {
          // The enumeration is built only when a groupMeasure code is present, so an _groupMeasure
          // element that arrives without a code is dropped.
          Enumeration.of(
            value =
              EvidenceVariable.GroupMeasure.fromCode(it),
            element = _groupMeasure,
          )
        },
    )

  companion object {
    // groupMeasure is flattened to its code string plus its element; for example, an empty
    // usageContext list becomes null, the same as its default.
    fun fromModel(model: EvidenceVariable.Characteristic): EvidenceVariableCharacteristicSurrogate =
      with(model) {
        EvidenceVariableCharacteristicSurrogate(
          id = id,
          extension = extension.takeIf { it.isNotEmpty() },
          modifierExtension = modifierExtension.takeIf { it.isNotEmpty() },
          description = description?.value,
          _description = description?.toElement(),
          definition = definition,
          usageContext = usageContext.takeIf { it.isNotEmpty() },
          exclude = exclude?.value,
          _exclude = exclude?.toElement(),
          participantEffective = participantEffective,
          timeFromStart = timeFromStart,
          groupMeasure = groupMeasure?.value?.code,
          _groupMeasure = groupMeasure?.toElement(),
        )
      }
  }
}
