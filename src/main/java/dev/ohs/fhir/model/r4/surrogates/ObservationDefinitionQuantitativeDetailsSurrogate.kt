/*
 * Converts ObservationDefinition.QuantitativeDetails to and from a flat serializable form shaped
 * like FHIR JSON. fromModel builds the surrogate for encoding, and toModel rebuilds the model
 * after decoding.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.ObservationDefinition
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import kotlinx.serialization.Serializable

/**
 * Each primitive is split into a value field and an underscore-prefixed Element field that carries
 * its id and extensions, as FHIR JSON does.
 */
@Serializable
public data class ObservationDefinitionQuantitativeDetailsSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var customaryUnit: CodeableConcept? = null,
  public var unit: CodeableConcept? = null,
  @Serializable(with = DoubleSerializer::class)
  public var conversionFactor: Double? = null,
  public var _conversionFactor: Element? = null,
  public var decimalPrecision: Int? = null,
  public var _decimalPrecision: Element? = null,
) {
  public companion object {
    /**
     * Empty extension lists become null so that they are left out. The conversion factor's value
     * is turned into a Double through its string form.
     */
    public fun fromModel(
      model: ObservationDefinition.QuantitativeDetails
    ): ObservationDefinitionQuantitativeDetailsSurrogate =
      ObservationDefinitionQuantitativeDetailsSurrogate(
        model.id,
        model.extension.takeIf { it.isNotEmpty() },
        model.modifierExtension.takeIf { it.isNotEmpty() },
        model.customaryUnit,
        model.unit,
        model.conversionFactor?.value?.toString()?.toDouble(),
        model.conversionFactor?.toElement(),
        model.decimalPrecision?.value,
        model.decimalPrecision?.toElement(),
      )
  }

  /**
   * Null lists come back as empty lists. Integer is fully qualified so that it is not confused
   * with java.lang.Integer.
   */
  public fun toModel(): ObservationDefinition.QuantitativeDetails =
    ObservationDefinition.QuantitativeDetails(
      this.id,
      this.extension ?: listOf(),
      this.modifierExtension ?: listOf(),
      this.customaryUnit,
      this.unit,
      Decimal.of(this.conversionFactor, this._conversionFactor),
      dev.ohs.fhir.model.r4.Integer.of(this.decimalPrecision, this._decimalPrecision),
    )
}
