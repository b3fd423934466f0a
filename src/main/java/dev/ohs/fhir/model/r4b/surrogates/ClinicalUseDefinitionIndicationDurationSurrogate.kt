/*
 * Converts the indication duration, which holds either a Range or a string, to and from
 * serializable fields with one field per alternative. fromModel stores the string's value and its
 * Element in two separate fields, and toModel joins them again through Duration.from.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ClinicalUseDefinition
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Range
import kotlinx.serialization.Serializable

@Serializable
public data class ClinicalUseDefinitionIndicationDurationSurrogate(


  public var durationRange: Range? = null,

  public var durationString: kotlin.String? = null,


  public var _durationString: Element? = null,

  ) {
  /**
   * Both alternatives go to from, and the !! throws a NullPointerException if from returns null.
   */
  public fun toModel(): ClinicalUseDefinition.Indication.Duration =
    ClinicalUseDefinition.Indication.Duration.from(
      asRange = durationRange,
      asString = dev.ohs.fhir.model.r4b.String.of(
        value = durationString,
        element =
        _durationString,
      ),
    )!!

  public companion object {
    /**
     * The safe calls leave the fields of the alternative the model does not hold null.
     */
    public fun fromModel(model: ClinicalUseDefinition.Indication.Duration):
      ClinicalUseDefinitionIndicationDurationSurrogate =
      ClinicalUseDefinitionIndicationDurationSurrogate(
        durationRange = model.asRange()?.value,
        durationString = model.asString()?.value?.value,
        _durationString = model.asString()?.value?.toElement(),
      )
  }
}
