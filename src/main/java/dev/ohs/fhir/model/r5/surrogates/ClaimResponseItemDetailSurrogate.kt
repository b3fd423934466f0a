/*
 * Converts a claim response item detail between the domain model and a flat form that
 * kotlinx.serialization can encode. toModel rebuilds the model: null lists become empty lists, and
 * each detailSequence or noteNumber value is joined with its element through PositiveInt.of.
 * fromModel goes the other way: empty lists become null, and each PositiveInt is split into its
 * value and its element. The two conversions mirror each other, so an empty list in the model
 * comes back as an empty list.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ClaimResponse
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.PositiveInt
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [ClaimResponse.Item.Detail] that keeps primitive values and their
 * accompanying elements (`_detailSequence`, `_noteNumber`) as separate fields.
 */
@Serializable
internal data class ClaimResponseItemDetailSurrogate(
  var id: String? = null,
  var extension: List<
    @Serializable(
      with = dev.ohs.fhir.model.r5.serializers.ExtensionSerializer::class,
    ) Extension
  >? = null,
  var modifierExtension: List<
    @Serializable(
      with = dev.ohs.fhir.model.r5.serializers.ExtensionSerializer::class,
    ) Extension
  >? = null,
  var detailSequence: Int? = null,
  var _detailSequence: Element? = null,
  var traceNumber: List<
    @Serializable(
      with = dev.ohs.fhir.model.r5.serializers.IdentifierSerializer::class,
    ) Identifier
  >? = null,
  var noteNumber: List<Int?>? = null,
  var _noteNumber: List<Element?>? = null,
  @Serializable(with = dev.ohs.fhir.model.r5.serializers.ClaimResponseItemReviewOutcomeSerializer::class)
  var reviewOutcome: ClaimResponse.Item.ReviewOutcome? = null,
  var adjudication: List<
    @Serializable(
      with = dev.ohs.fhir.model.r5.serializers.ClaimResponseItemAdjudicationSerializer::class,
    ) ClaimResponse.Item.Adjudication
  >? = null,
  var subDetail: List<
    @Serializable(
      with = dev.ohs.fhir.model.r5.serializers.ClaimResponseItemDetailSubDetailSerializer::class,
    ) ClaimResponse.Item.Detail.SubDetail
  >? = null,
) {
  fun toModel(): ClaimResponse.Item.Detail {
    // If PositiveInt.of returns null here, the !! throws a NullPointerException rather than
    // building a detail without a sequence.
    val modelDetailSequence = PositiveInt.of(detailSequence, _detailSequence)!!
    val modelNoteNumber =
      if (noteNumber == null && _noteNumber == null) {
        // When neither values nor elements were present, the note numbers become an empty list.
        listOf()
      } else {
        // Pad whichever side is missing with nulls so values and elements pair up by index
        val noteNumbers = noteNumber ?: List(_noteNumber!!.size) { null }
        val noteNumberElements = _noteNumber ?: List(noteNumber!!.size) { null }
        // zip stops at the shorter list, so three values with two elements yield two note numbers.
        noteNumbers.zip(
          noteNumberElements,
        ) { value, element ->
          PositiveInt.of(
            value = value,
            element = element,
          )!!
        }
      }
    // Each absent list field is restored as an empty list, which undoes the ifEmpty-to-null step
    // in fromModel.
    return ClaimResponse.Item.Detail(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      detailSequence = modelDetailSequence,
      traceNumber = traceNumber ?: listOf(),
      noteNumber = modelNoteNumber,
      reviewOutcome = reviewOutcome,
      adjudication = adjudication ?: listOf(),
      subDetail = subDetail ?: listOf(),
    )
  }

  companion object {
    fun fromModel(model: ClaimResponse.Item.Detail): ClaimResponseItemDetailSurrogate {
      val id = model.id
      // Empty lists become null so the surrogate leaves them unset rather than holding an empty
      // list.
      val extension = model.extension.ifEmpty { null }
      val modifierExtension = model.modifierExtension.ifEmpty { null }
      val detailSequence = model.detailSequence.value
      val detailSequenceElement = model.detailSequence.toElement()
      val traceNumber = model.traceNumber.ifEmpty { null }
      // The values list is kept only if at least one value is non-null, so an all-null list
      // becomes null.
      val noteNumber = model.noteNumber.map { it.value }.takeIf { it.any { it != null } }
      // Elements are kept if any is non-null, and gaps are filled with Element() to keep positions
      // aligned with noteNumber, so [e1, null] becomes [e1, Element()].
      val noteNumberElement = model.noteNumber.map { it.toElement() }.takeIf {
        it.any { it != null }
      }?.map { it ?: Element() }
      val reviewOutcome = model.reviewOutcome
      val adjudication = model.adjudication.ifEmpty { null }
      val subDetail = model.subDetail.ifEmpty { null }
      return ClaimResponseItemDetailSurrogate(
        id = id,
        extension = extension,
        modifierExtension = modifierExtension,
        detailSequence = detailSequence,
        _detailSequence = detailSequenceElement,
        traceNumber = traceNumber,
        noteNumber = noteNumber,
        _noteNumber = noteNumberElement,
        reviewOutcome = reviewOutcome,
        adjudication = adjudication,
        subDetail = subDetail,
      )
    }
  }
}
