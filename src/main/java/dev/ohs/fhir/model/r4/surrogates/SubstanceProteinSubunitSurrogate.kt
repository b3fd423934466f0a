/*
 * Converts one SubstanceProtein subunit between surrogate and model. Integer and string fields
 * travel as a value plus an underscore Element. The attachment and the two terminal modification
 * identifiers are whole objects with their own serializers. toModel wraps each value and Element
 * pair, and fromModel splits each wrapper back into its pair.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Attachment
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Integer
import dev.ohs.fhir.model.r4.SubstanceProtein
import dev.ohs.fhir.model.r4.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import kotlinx.serialization.Serializable

/**
 * Each terminal end has two independent optional fields: an Identifier and a text string with its
 * Element.
 */
@Serializable
internal data class SubstanceProteinSubunitSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var subunit: Int? = null,
  var _subunit: Element? = null,
  var sequence: String? = null,
  var _sequence: Element? = null,
  var length: Int? = null,
  var _length: Element? = null,
  @Serializable(with = AttachmentSerializer::class)
  var sequenceAttachment: Attachment? = null,
  @Serializable(with = IdentifierSerializer::class)
  var nTerminalModificationId: Identifier? = null,
  var nTerminalModification: String? = null,
  var _nTerminalModification: Element? = null,
  @Serializable(with = IdentifierSerializer::class)
  var cTerminalModificationId: Identifier? = null,
  var cTerminalModification: String? = null,
  var _cTerminalModification: Element? = null,
) {
  /**
   * subunit and length both become Integer, and the text fields become String. No field is
   * required, so each of result is passed to the model even when it is null. Absent extension
   * lists become empty lists.
   */
  fun toModel(): SubstanceProtein.Subunit =
    SubstanceProtein.Subunit(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      subunit = Integer.of(subunit, _subunit),
      sequence = dev.ohs.fhir.model.r4.String.of(sequence, _sequence),
      length = Integer.of(length, _length),
      sequenceAttachment = sequenceAttachment,
      nTerminalModificationId = nTerminalModificationId,
      nTerminalModification = dev.ohs.fhir.model.r4.String.of(nTerminalModification, _nTerminalModification),
      cTerminalModificationId = cTerminalModificationId,
      cTerminalModification = dev.ohs.fhir.model.r4.String.of(cTerminalModification, _cTerminalModification),
    )

  companion object {
    // For each optional field, a missing model value gives null for both the value and its
    // Element. Empty extension lists become null. Integer values are read as Int and go straight
    // into subunit and length.
    fun fromModel(model: SubstanceProtein.Subunit): SubstanceProteinSubunitSurrogate =
      SubstanceProteinSubunitSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        subunit = model.subunit?.value,
        _subunit = model.subunit?.toElement(),
        sequence = model.sequence?.value,
        _sequence = model.sequence?.toElement(),
        length = model.length?.value,
        _length = model.length?.toElement(),
        sequenceAttachment = model.sequenceAttachment,
        nTerminalModificationId = model.nTerminalModificationId,
        nTerminalModification = model.nTerminalModification?.value,
        _nTerminalModification = model.nTerminalModification?.toElement(),
        cTerminalModificationId = model.cTerminalModificationId,
        cTerminalModification = model.cTerminalModification?.value,
        _cTerminalModification = model.cTerminalModification?.toElement(),
      )
  }
}
