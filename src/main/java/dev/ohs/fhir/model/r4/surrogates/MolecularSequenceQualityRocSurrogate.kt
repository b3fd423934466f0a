/*
 * Converts the ROC block of a FHIR R4 MolecularSequence quality entry between the model and a
 * serializable form. The block holds seven parallel numeric series. Each series is a repeated
 * primitive, encoded as a value list plus an Element list matched by position. toModel zips each
 * pair of lists back into Integer or Decimal entries, and fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Integer
import dev.ohs.fhir.model.r4.MolecularSequence
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * score, numTP, numFP and numFN hold Int values, while precision, sensitivity and fMeasure hold
 * Double values written through DoubleSerializer. Each underscore list must line up by index with
 * its value list.
 */
@Serializable
internal data class MolecularSequenceQualityRocSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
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
   * All seven fields follow the same rule. If both sides are null the result is an empty list. If
   * only one side is null it is replaced by nulls of the other side's size. zip then pairs the
   * lists by index, and mapNotNull drops pairs whose factory result is null. For example, score
   * [10, 20] with _score [null, e] yields Integer.of(10, null) and Integer.of(20, e). When the
   * lengths differ, only as many pairs as the shorter list are kept.
   */
  fun toModel(): MolecularSequence.Quality.Roc =
    MolecularSequence.Quality.Roc(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      score = if (score == null && _score == null) emptyList() else (score ?: List(_score!!.size) { null }).zip(_score ?: List(score!!.size) { null }).mapNotNull { (v, e) -> Integer.of(v, e) },
      numTP = if (numTP == null && _numTP == null) emptyList() else (numTP ?: List(_numTP!!.size) { null }).zip(_numTP ?: List(numTP!!.size) { null }).mapNotNull { (v, e) -> Integer.of(v, e) },
      numFP = if (numFP == null && _numFP == null) emptyList() else (numFP ?: List(_numFP!!.size) { null }).zip(_numFP ?: List(numFP!!.size) { null }).mapNotNull { (v, e) -> Integer.of(v, e) },
      numFN = if (numFN == null && _numFN == null) emptyList() else (numFN ?: List(_numFN!!.size) { null }).zip(_numFN ?: List(numFN!!.size) { null }).mapNotNull { (v, e) -> Integer.of(v, e) },
      precision = if (precision == null && _precision == null) emptyList() else (precision ?: List(_precision!!.size) { null }).zip(_precision ?: List(precision!!.size) { null }).mapNotNull { (v, e) -> Decimal.of(v, e) },
      sensitivity = if (sensitivity == null && _sensitivity == null) emptyList() else (sensitivity ?: List(_sensitivity!!.size) { null }).zip(_sensitivity ?: List(sensitivity!!.size) { null }).mapNotNull { (v, e) -> Decimal.of(v, e) },
      fMeasure = if (fMeasure == null && _fMeasure == null) emptyList() else (fMeasure ?: List(_fMeasure!!.size) { null }).zip(_fMeasure ?: List(fMeasure!!.size) { null }).mapNotNull { (v, e) -> Decimal.of(v, e) },
    )

  companion object {
    fun fromModel(model: MolecularSequence.Quality.Roc): MolecularSequenceQualityRocSurrogate =
      MolecularSequenceQualityRocSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        score = model.score.map { it.value }.takeIf { it.any { v -> v != null } },
        _score = model.score.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        numTP = model.numTP.map { it.value }.takeIf { it.any { v -> v != null } },
        _numTP = model.numTP.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        numFP = model.numFP.map { it.value }.takeIf { it.any { v -> v != null } },
        _numFP = model.numFP.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        numFN = model.numFN.map { it.value }.takeIf { it.any { v -> v != null } },
        _numFN = model.numFN.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        precision = model.precision.map { it.value?.toString()?.toDouble() }.takeIf { it.any { v -> v != null } },
        _precision = model.precision.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        sensitivity = model.sensitivity.map { it.value?.toString()?.toDouble() }.takeIf { it.any { v -> v != null } },
        _sensitivity = model.sensitivity.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        fMeasure = model.fMeasure.map { it.value?.toString()?.toDouble() }.takeIf { it.any { v -> v != null } },
        _fMeasure = model.fMeasure.map { it.toElement() }.takeIf { it.any { e -> e != null } },
      )
  }
}
