/*
 * Converts a SubstanceProtein.Subunit to and from a flat serializable form. In that form each
 * wrapped primitive is split into a raw value and an underscore-prefixed Element sibling.
 * fromModel performs the split with value and toElement(), and toModel joins the pairs back with
 * Integer.of and String.of. Attachment and Identifier fields pass through unchanged in both
 * directions.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.SubstanceProtein
import kotlinx.serialization.Serializable

/**
 * The parameter order matters because fromModel passes its arguments by position, so reordering or
 * inserting a property here silently shifts values into the wrong fields.
 */
@Serializable
data class SubstanceProteinSubunitSurrogate(
  // base
  var id: String? = null,
  var extension: List<Extension>? = null,
  // backbone
  var modifierExtension: List<Extension>? = null,
  // optional
  var subunit: Int? = null,
  var _subunit: Element? = null,
  var sequence: String? = null,
  var _sequence: Element? = null,
  var length: Int? = null,
  var _length: Element? = null,
  var sequenceAttachment: Attachment? = null,
  var nTerminalModificationId: Identifier? = null,
  var nTerminalModification: String? = null,
  var _nTerminalModification: Element? = null,
  var cTerminalModificationId: Identifier? = null,
  var cTerminalModification: String? = null,
  var _cTerminalModification: Element? = null,
) {
  companion object {
    /**
     * A null primitive in the model yields null for both its value and its Element. An empty
     * extension list is stored as null, so the serialized form omits the field.
     */
    fun fromModel(model: SubstanceProtein.Subunit): SubstanceProteinSubunitSurrogate {
      // The arguments are positional and follow the constructor order exactly, with each value
      // immediately followed by its Element.
      return SubstanceProteinSubunitSurrogate(
        // base
        model.id,
        model.extension.ifEmpty { null },
        // backbone
        model.modifierExtension.ifEmpty { null },
        // optional
        model.subunit?.value,
        model.subunit?.toElement(),
        model.sequence?.value,
        model.sequence?.toElement(),
        model.length?.value,
        model.length?.toElement(),
        model.sequenceAttachment,
        model.nTerminalModificationId,
        model.nTerminalModification?.value,
        model.nTerminalModification?.toElement(),
        model.cTerminalModificationId,
        model.cTerminalModification?.value,
        model.cTerminalModification?.toElement(),
      )
    }
  }

  /**
   * Reverses fromModel. A null extension list becomes an empty list, so an absent list and an
   * empty one both give the same model.
   */
  fun toModel(): SubstanceProtein.Subunit {
    // Named arguments here make the order independent of the Subunit constructor, unlike the
    // positional call in fromModel.
    return SubstanceProtein.Subunit(
      // base
      id = this.id,
      extension = this.extension ?: listOf(),
      // backbone
      modifierExtension = this.modifierExtension ?: listOf(),
      // optional
      subunit = dev.ohs.fhir.model.r5.Integer.of(this.subunit, this._subunit),
      sequence = dev.ohs.fhir.model.r5.String.of(this.sequence, this._sequence),
      length = dev.ohs.fhir.model.r5.Integer.of(this.length, this._length),
      sequenceAttachment = this.sequenceAttachment,
      nTerminalModificationId = this.nTerminalModificationId,
      nTerminalModification =
        dev.ohs.fhir.model.r5.String.of(this.nTerminalModification, this._nTerminalModification),
      cTerminalModificationId = this.cTerminalModificationId,
      cTerminalModification =
        dev.ohs.fhir.model.r5.String.of(this.cTerminalModification, this._cTerminalModification),
    )
  }
}
