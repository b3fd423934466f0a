/*
 * Converts a ROC quality entry of a molecular sequence between its model form and a flat
 * serializable form. In the flat form, each repeated primitive is split into a list of bare values
 * and a parallel underscore list of Element metadata, matched by index. toModel zips each pair
 * back into Integer or Decimal objects. fromModel splits them apart again and omits lists that
 * carry nothing.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Integer
import dev.ohs.fhir.model.r4b.MolecularSequence
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import kotlinx.serialization.Serializable

/**
 * A null list means the field is absent. When a field and its underscore twin are both present,
 * position i in one belongs with position i in the other.
 */
@Serializable
internal data class MolecularSequenceQualityRocSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var score: List<Int?>? = null,
  var _score: List<Element?>? = null,
  var numTP: List<Int?>? = null,
  var _numTP: List<Element?>? = null,
  var numFP: List<Int?>? = null,
  var _numFP: List<Element?>? = null,
  var numFN: List<Int?>? = null,
  var _numFN: List<Element?>? = null,
  var precision: List<@Serializable(with = DoubleSerializer::class) Double?>? = null,
  var _precision: List<Element?>? = null,
  var sensitivity: List<@Serializable(with = DoubleSerializer::class) Double?>? = null,
  var _sensitivity: List<Element?>? = null,
  var fMeasure: List<@Serializable(with = DoubleSerializer::class) Double?>? = null,
  var _fMeasure: List<Element?>? = null,
) {
  /**
   * For each pair, if one side is null, it is replaced by a list of nulls the size of the other
   * side. For example, score [5, 7] with _score null becomes the pairs (5, null) and (7, null).
   * zip stops at the shorter list, so surplus entries in a longer list are dropped. The not-null
   * assertion fails if Integer.of or Decimal.of returns null for a pair.
   */
  fun toModel(): MolecularSequence.Quality.Roc =
    MolecularSequence.Quality.Roc(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      score =
        if (score == null && _score == null) listOf()
        else
          (score ?: List(_score!!.size) { null }).zip(
            _score ?: List(score!!.size) { null }, { valueOrNull, element ->
              Integer.of(valueOrNull, element)!!
            })
          ,
      numTP =
        if (numTP == null && _numTP == null) listOf()
        else
          (numTP ?: List(_numTP!!.size) { null }).zip(
            _numTP ?: List(numTP!!.size) { null }, { valueOrNull, element ->
              Integer.of(valueOrNull, element)!!
            })
          ,
      numFP =
        if (numFP == null && _numFP == null) listOf()
        else
          (numFP ?: List(_numFP!!.size) { null }).zip(
            _numFP ?: List(numFP!!.size) { null }, { valueOrNull, element ->
              Integer.of(valueOrNull, element)!!
            })
          ,
      numFN =
        if (numFN == null && _numFN == null) listOf()
        else
          (numFN ?: List(_numFN!!.size) { null }).zip(
            _numFN ?: List(numFN!!.size) { null }, { valueOrNull, element ->
              Integer.of(valueOrNull, element)!!
            })
          ,
      precision =
        if (precision == null && _precision == null) listOf()
        else
          (precision ?: List(_precision!!.size) { null }).zip(
            _precision ?: List(precision!!.size) { null }, { valueOrNull, element ->
              Decimal.of(valueOrNull, element)!!
            })
          ,
      sensitivity =
        if (sensitivity == null && _sensitivity == null) listOf()
        else
          (sensitivity ?: List(_sensitivity!!.size) { null }).zip(
            _sensitivity ?: List(sensitivity!!.size) { null }, { valueOrNull, element ->
              Decimal.of(valueOrNull, element)!!
            })
          ,
      fMeasure =
        if (fMeasure == null && _fMeasure == null) listOf()
        else
          (fMeasure ?: List(_fMeasure!!.size) { null }).zip(
            _fMeasure ?: List(fMeasure!!.size) { null }, { valueOrNull, element ->
              Decimal.of(valueOrNull, element)!!
            })
          ,
    )

  /**
   * Holds the reverse mapping, from the model into the surrogate.
   */
  companion object {
    // Empty extension lists become null, so they are left out of the serialized form.
    fun fromModel(model: MolecularSequence.Quality.Roc): MolecularSequenceQualityRocSurrogate =
      MolecularSequenceQualityRocSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      score = model.score.map {
          // A value list is kept only if at least one entry is non-null. An empty list also counts
          // as all-null, because all on an empty list is true, so it becomes null.
          it.value
      }.takeUnless { it.all { null == it } },
      _score = model.score.map { it.toElement()
      }.takeUnless { it.all { null == it } }?.let { it.map { it ?: Element() } },
      numTP = model.numTP.map {
          // Same value extraction as score, applied to numTP.
          it.value
      }.takeUnless { it.all { null == it } },
      _numTP = model.numTP.map { it.toElement()
      }.takeUnless { it.all { null == it } }?.let { it.map { it ?: Element() } },
      numFP = model.numFP.map {
          // Same value extraction as score, applied to numFP.
          it.value
      }.takeUnless { it.all { null == it } },
      _numFP = model.numFP.map { it.toElement()
      }.takeUnless { it.all { null == it } }?.let { it.map { it ?: Element() } },
      numFN = model.numFN.map {
          // Same value extraction as score, applied to numFN. In each underscore list, a null
          // entry is filled with an empty Element so that the indexes stay aligned with the value
          // list.
          it.value
      }.takeUnless { it.all { null == it } },
      _numFN = model.numFN.map { it.toElement()
      }.takeUnless { it.all { null == it } }?.let { it.map { it ?: Element() } },
      precision = model.precision.map {
          // Each decimal is turned into text and then parsed as a Double. The Double then goes
          // through DoubleSerializer.
          it.value?.toString()?.toDouble()
      }.takeUnless { it.all { null == it } },
      _precision = model.precision.map { it.toElement()
      }.takeUnless { it.all { null == it } }?.let { it.map { it ?: Element() } },
      sensitivity = model.sensitivity.map {
          // Same decimal-to-Double conversion as precision, applied to sensitivity.
          it.value?.toString()?.toDouble()
      }.takeUnless { it.all { null == it } },
      _sensitivity = model.sensitivity.map { it.toElement()
      }.takeUnless { it.all { null == it } }?.let { it.map { it ?: Element() } },
      fMeasure = model.fMeasure.map {
          // Same decimal-to-Double conversion as precision, applied to fMeasure.
          it.value?.toString()?.toDouble()
      }.takeUnless { it.all { null == it } },
      _fMeasure = model.fMeasure.map { it.toElement()
      }.takeUnless { it.all { null == it } }?.let { it.map { it ?: Element() } },
    )
  }
}
