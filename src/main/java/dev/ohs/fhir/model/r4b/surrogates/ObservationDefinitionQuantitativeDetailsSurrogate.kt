/*
 * Converts an ObservationDefinition quantitative-details value between the model type and a flat
 * serializable form. Each primitive field is held twice here: the raw number, and an
 * underscore-prefixed Element carrying that value's own id and extensions. toModel merges each
 * pair through Decimal.of or Integer.of, while fromModel splits them back apart and turns empty
 * extension lists into null, the default.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Integer
import dev.ohs.fhir.model.r4b.ObservationDefinition
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Set of technical details used for quantitative observations.
 *
 * @property customaryUnit Customary unit used to report quantitative results
 * @property unit SI unit used to report quantitative results
 * @property conversionFactor SI to Customary unit conversion factor
 * @property decimalPrecision Decimal precision of observation quantitative results
 */
@Serializable
internal data class ObservationDefinitionQuantitativeDetailsSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(CodeableConceptSerializer::class) var customaryUnit: CodeableConcept? = null,
  @Serializable(CodeableConceptSerializer::class) var unit: CodeableConcept? = null,
  @Serializable(DoubleSerializer::class) var conversionFactor: Double? = null,
  var _conversionFactor: Element? = null,
  var decimalPrecision: Int? = null,
  var _decimalPrecision: Element? = null
) {
  /**
   * Null extension lists become empty lists, so the model never receives null for them; the two
   * codeable concepts pass through unchanged.
   */
  fun toModel(): ObservationDefinition.QuantitativeDetails {
    return ObservationDefinition.QuantitativeDetails(
  id,
  extension ?: emptyList(),
  modifierExtension ?: emptyList(),
  customaryUnit,
  unit,
  conversionFactor = Decimal.of(conversionFactor, _conversionFactor),
  decimalPrecision = Integer.of(decimalPrecision, _decimalPrecision)
    )
  }

  companion object {
    fun fromModel(model: ObservationDefinition.QuantitativeDetails): ObservationDefinitionQuantitativeDetailsSurrogate {
      // The conversion factor's value reaches a Double through its string form, and each Element
      // half comes from toElement; when a primitive is null, both of its surrogate fields stay
      // null.
      return ObservationDefinitionQuantitativeDetailsSurrogate(
        model.id,
  model.extension.let { it.takeIf { it.isNotEmpty() } },
  model.modifierExtension.let { it.takeIf { it.isNotEmpty() } },
  model.customaryUnit,
  model.unit,
  model.conversionFactor?.value?.toString()?.toDouble(),
  model.conversionFactor?.toElement(),
  model.decimalPrecision?.value,
  model.decimalPrecision?.toElement()
  )
    }
  }
}
