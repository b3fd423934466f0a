/*
 * Converts a claim-response process note between its flat serialized form and the model type. Each
 * primitive travels as a value field plus a sibling Element field (_number, _type, _text). toModel
 * merges each pair into one model primitive, and fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ClaimResponse
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.terminologies.NoteType
import kotlinx.serialization.Serializable

@Serializable
data class ClaimResponseProcessNoteSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var number: Int? = null,
  public var _number: Element? = null,
  public var type: String? = null,
  public var _type: Element? = null,
  public var text: String? = null,
  public var _text: Element? = null,
  @Serializable(CodeableConceptSerializer::class) public var language: CodeableConcept? = null,
) {
  /**
   * Null extension lists become empty lists. The type code is resolved through NoteType.fromCode
   * only when it is present. The !! makes a null result from String.of throw, so text must always
   * yield a value.
   */
  public fun toModel(): ClaimResponse.ProcessNote = ClaimResponse.ProcessNote(id, extension?:emptyList(), modifierExtension?:emptyList(), PositiveInt.of(number, _number), type?.let{ Enumeration.of(NoteType.fromCode(it), _type)}, dev.ohs.fhir.model.r4b.String.of(text, _text)!!, language)

  public companion object {
    // Reverses toModel by splitting each primitive into its value and toElement() parts. Empty
    // lists are mapped back to null, so an empty extension list is written as absent.
    public fun fromModel(model: ClaimResponse.ProcessNote): ClaimResponseProcessNoteSurrogate = with(model) {
        ClaimResponseProcessNoteSurrogate(this.id,
          this.extension.ifEmpty { null },
          this.modifierExtension.ifEmpty { null },
          this.number?.value,
          this.number?.toElement(),
          this.type?.value?.code,
          this.type?.toElement(),
          this.text.value,
          this.text.toElement(),
          this.language
        )
    }
  }
}
