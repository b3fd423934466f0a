/*
 * Converts an EvidenceVariable characteristic to and from a flat serializable form for
 * kotlinx.serialization. Each primitive field is split into a plain value plus an
 * underscore-prefixed Element holding that value's own metadata, as FHIR JSON does. toModel joins
 * each pair back into one model value, and fromModel splits it again. Complex fields pass through
 * unchanged, each handled by its own serializer.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.EvidenceVariable
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceVariableCharacteristicDefinitionSerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceVariableCharacteristicTimeFromStartSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * definition is the only property without a default, so decoding fails when it is absent; every
 * other property may be missing.
 */
@Serializable
data class EvidenceVariableCharacteristicSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  @Serializable(with = EvidenceVariableCharacteristicDefinitionSerializer::class)
  var definition: EvidenceVariable.Characteristic.Definition,
  @Serializable(with = CodeableConceptSerializer::class)
  var method: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var device: Reference? = null,
  var exclude: Boolean? = null,
  var _exclude: Element? = null,
  @Serializable(with = EvidenceVariableCharacteristicTimeFromStartSerializer::class)
  var timeFromStart: EvidenceVariable.Characteristic.TimeFromStart? = null,
  var groupMeasure: String? = null,
  var _groupMeasure: Element? = null,
) {
  /**
   * Null lists become empty lists, so the model never holds null extension lists. The value and
   * Element pairs are merged through the typed of factories, and the remaining fields are copied
   * as they are.
   */
  fun toModel(): EvidenceVariable.Characteristic =
    EvidenceVariable.Characteristic(
      id = this@EvidenceVariableCharacteristicSurrogate.id,
      extension = this@EvidenceVariableCharacteristicSurrogate.extension ?: emptyList(),
      modifierExtension =
        this@EvidenceVariableCharacteristicSurrogate.modifierExtension ?: emptyList(),
      description =
        dev.ohs.fhir.model.r4b.String.of(
          this@EvidenceVariableCharacteristicSurrogate.description,
          this@EvidenceVariableCharacteristicSurrogate._description
        ),
      definition = this@EvidenceVariableCharacteristicSurrogate.definition,
      method = this@EvidenceVariableCharacteristicSurrogate.method,
      device = this@EvidenceVariableCharacteristicSurrogate.device,
      exclude =
        dev.ohs.fhir.model.r4b.Boolean.of(
          this@EvidenceVariableCharacteristicSurrogate.exclude,
          this@EvidenceVariableCharacteristicSurrogate._exclude
        ),
      timeFromStart = this@EvidenceVariableCharacteristicSurrogate.timeFromStart,
      groupMeasure =
      this@EvidenceVariableCharacteristicSurrogate.groupMeasure?.let {
        // Built only when a groupMeasure code string is present. A _groupMeasure Element with no
        // code beside it is dropped, and the whole field becomes null.
        Enumeration.of(
          EvidenceVariable.GroupMeasure.fromCode(it),
          this@EvidenceVariableCharacteristicSurrogate._groupMeasure
        )
      },
    )

  companion object {
    // Reverses toModel. Empty lists become null, so an empty extension list becomes null here and
    // turns back into an empty list after toModel. groupMeasure is stored as its enum value's
    // code, with the Element kept beside it.
    fun fromModel(
      model: EvidenceVariable.Characteristic,
    ): EvidenceVariableCharacteristicSurrogate =
      EvidenceVariableCharacteristicSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        definition = model.definition,
        method = model.method,
        device = model.device,
        exclude = model.exclude?.value,
        _exclude = model.exclude?.toElement(),
        timeFromStart = model.timeFromStart,
        groupMeasure = model.groupMeasure?.value?.code,
        _groupMeasure = model.groupMeasure?.toElement(),
      )
  }
}
