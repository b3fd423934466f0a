/*
 * Converts a ClaimResponse.Error to and from a flat serializable form in which each sequence
 * number is split into a plain Int and an Element sidecar. toModel rebuilds the model from the
 * surrogate, and fromModel builds the surrogate from the model. An empty list and a missing list
 * both become an empty list in the model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ClaimResponse
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.PositiveInt
import kotlinx.serialization.Serializable

/**
 * Serialization surrogate for [ClaimResponse.Error]. Each primitive value and its element data
 * (the underscore-prefixed field) are stored separately; empty lists are written as absent.
 */
@Serializable
internal data class ClaimResponseErrorSurrogate(
  // BackboneElement
  // Element
  var id: kotlin.String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  // Error
  var itemSequence: kotlin.Int? = null,
  var _itemSequence: Element? = null,
  var detailSequence: kotlin.Int? = null,
  var _detailSequence: Element? = null,
  var subDetailSequence: kotlin.Int? = null,
  var _subDetailSequence: Element? = null,
  var code: CodeableConcept,
) {
  /**
   * Missing extension lists become empty lists. Each sequence is rebuilt from its value and its
   * underscore element through PositiveInt.of. The required code is passed through unchanged.
   */
  fun toModel(): ClaimResponse.Error =
    ClaimResponse.Error(
      // BackboneElement
      // Element
      id = this.id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      // Error
      itemSequence = PositiveInt.of(this.itemSequence, this._itemSequence),
      detailSequence = PositiveInt.of(this.detailSequence, this._detailSequence),
      subDetailSequence = PositiveInt.of(this.subDetailSequence, this._subDetailSequence),
      code = this.code,
    )

  companion object {
    // A sequence that is present puts its value in the plain field and toElement() in the
    // underscore field. For example, itemSequence 3 gives itemSequence = 3. A missing sequence
    // leaves both fields null.
    fun fromModel(model: ClaimResponse.Error): ClaimResponseErrorSurrogate =
      with(model) {
        // Inside with(model), this refers to the model and not to the new surrogate.
        ClaimResponseErrorSurrogate(
          // BackboneElement
          // Element
          id = this.id,
          extension = this.extension.ifEmpty { null },
          modifierExtension = this.modifierExtension.ifEmpty { null },
          // Error
          itemSequence = this.itemSequence?.value,
          _itemSequence = this.itemSequence?.toElement(),
          detailSequence = this.detailSequence?.value,
          _detailSequence = this.detailSequence?.toElement(),
          subDetailSequence = this.subDetailSequence?.value,
          _subDetailSequence = this.subDetailSequence?.toElement(),
          code = this.code,
        )
      }
  }
}
