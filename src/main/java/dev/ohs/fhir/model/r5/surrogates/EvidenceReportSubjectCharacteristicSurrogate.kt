/*
 * Converts EvidenceReport.Subject.Characteristic to and from a serializable surrogate. Only
 * exclude is a split primitive: a Boolean plus its underscore-prefixed Element. toModel joins the
 * pair with the model's Boolean.of, and fromModel splits it again. code, value and period pass
 * through with their own serializers.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.EvidenceReport
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceReportSubjectCharacteristicValueSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

/**
 * code and value have no default, so kotlinx.serialization treats them as required, and decoding
 * fails with a missing field error when either is absent. Every other property may be omitted.
 */
@Serializable
internal data class EvidenceReportSubjectCharacteristicSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept,
  @Serializable(with = EvidenceReportSubjectCharacteristicValueSerializer::class) var value: EvidenceReport.Subject.Characteristic.Value,
  var exclude: Boolean? = null,
  var _exclude: Element? = null,
  @Serializable(with = PeriodSerializer::class) var period: Period? = null,
) {
  /**
   * The model's Boolean is named in full because the bare Boolean here is kotlin.Boolean, the type
   * of the raw exclude field.
   */
  fun toModel(): EvidenceReport.Subject.Characteristic =
    EvidenceReport.Subject.Characteristic(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = code,
      value = value,
      exclude = dev.ohs.fhir.model.r5.Boolean.of(exclude, _exclude),
      period = period,
    )

  companion object {
    fun fromModel(model: EvidenceReport.Subject.Characteristic): EvidenceReportSubjectCharacteristicSurrogate =
      EvidenceReportSubjectCharacteristicSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code,
        value = model.value,
        exclude = model.exclude?.value,
        _exclude = model.exclude?.toElement(),
        period = model.period,
      )
  }
}
