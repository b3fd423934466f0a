/*
 * Converts a Dosage model to and from a flat shape that kotlinx.serialization can handle directly.
 * fromModel builds the surrogate from a model, and toModel rebuilds a model from a surrogate. Each
 * FHIR primitive field is held as two properties: the raw value, and an Element under the same
 * name with a leading underscore. Nested types are handled by the serializer named on each
 * property.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Dosage
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Ratio
import dev.ohs.fhir.model.r4b.Timing
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.DosageAsNeededSerializer
import dev.ohs.fhir.model.r4b.serializers.DosageDoseAndRateSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.RatioSerializer
import dev.ohs.fhir.model.r4b.serializers.TimingSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding works when a field is absent. List fields are
 * nullable here, while the model holds non-null lists.
 */
@Serializable
@PublishedApi
internal data class DosageSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var sequence: Int? = null,
  var _sequence: Element? = null,
  var text: String? = null,
  var _text: Element? = null,
  var additionalInstruction: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  var patientInstruction: String? = null,
  var _patientInstruction: Element? = null,
  @Serializable(TimingSerializer::class) var timing: Timing? = null,
  @Serializable(DosageAsNeededSerializer::class) var asNeeded: Dosage.AsNeeded? = null,
  @Serializable(CodeableConceptSerializer::class) var site: CodeableConcept? = null,
  @Serializable(CodeableConceptSerializer::class) var route: CodeableConcept? = null,
  @Serializable(CodeableConceptSerializer::class) var method: CodeableConcept? = null,
  var doseAndRate: List<@Serializable(DosageDoseAndRateSerializer::class) Dosage.DoseAndRate>? = null,
  @Serializable(RatioSerializer::class) var maxDosePerPeriod: Ratio? = null,
  @Serializable(QuantitySerializer::class) var maxDosePerAdministration: Quantity? = null,
  @Serializable(QuantitySerializer::class) var maxDosePerLifetime: Quantity? = null,
) {
  /**
   * Null lists become empty lists. Each value/Element pair is merged back through the type's of
   * function; for example, sequence = 3 with _sequence = null calls Integer.of with value 3 and
   * element null. All other fields pass through unchanged.
   */
  fun toModel() =
    Dosage(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      sequence = dev.ohs.fhir.model.r4b.Integer.of(value = sequence, element = _sequence),
      text = dev.ohs.fhir.model.r4b.String.of(value = text, element = _text),
      additionalInstruction = additionalInstruction ?: listOf(),
      patientInstruction = dev.ohs.fhir.model.r4b.String.of(value = patientInstruction, element = _patientInstruction),
      timing = timing,
      asNeeded = asNeeded,
      site = site,
      route = route,
      method = method,
      doseAndRate = doseAndRate ?: listOf(),
      maxDosePerPeriod = maxDosePerPeriod,
      maxDosePerAdministration = maxDosePerAdministration,
      maxDosePerLifetime = maxDosePerLifetime,
    )

  companion object {
    // Empty lists are stored as null, the same as an absent field, so extension = [] survives a
    // round trip back to [] through toModel's listOf() default. Each primitive is split with ?.,
    // so a null model field leaves both its value and its Element null.
    fun fromModel(model: Dosage) =
      DosageSurrogate(
        id = model.id,
        extension = model.extension.takeUnless { it.isEmpty() },
        modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
        sequence = model.sequence?.value,
        _sequence = model.sequence?.toElement(),
        text = model.text?.value,
        _text = model.text?.toElement(),
        additionalInstruction = model.additionalInstruction.takeUnless { it.isEmpty() },
        patientInstruction = model.patientInstruction?.value,
        _patientInstruction = model.patientInstruction?.toElement(),
        timing = model.timing,
        asNeeded = model.asNeeded,
        site = model.site,
        route = model.route,
        method = model.method,
        doseAndRate = model.doseAndRate.takeUnless { it.isEmpty() },
        maxDosePerPeriod = model.maxDosePerPeriod,
        maxDosePerAdministration = model.maxDosePerAdministration,
        maxDosePerLifetime = model.maxDosePerLifetime,
      )
  }
}
