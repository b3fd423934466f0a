/*
 * Converts a MolecularSequence.Quality between the model and a flat @Serializable form. The coded
 * type travels as its code string plus a _type Element, and the integers and decimals travel as
 * raw numbers plus underscore Elements. Nested values such as score, method and roc pass through
 * unchanged. toModel rebuilds typed wrappers from each value and element pair, and fromModel
 * splits them again and turns empty lists into null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Integer
import dev.ohs.fhir.model.r4b.MolecularSequence
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import kotlinx.serialization.Serializable

/**
 * Each decimal field is a Double encoded with DoubleSerializer. Its partner underscore field holds
 * the Element part of the same primitive, so the two must be read together.
 */
@Serializable
data class MolecularSequenceQualitySurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var standardSequence: CodeableConcept? = null,
  var start: Int? = null,
  var _start: Element? = null,
  var end: Int? = null,
  var _end: Element? = null,
  var score: Quantity? = null,
  var method: CodeableConcept? = null,
  @Serializable(with = DoubleSerializer::class) var truthTP: Double? = null,
  var _truthTP: Element? = null,
  @Serializable(with = DoubleSerializer::class) var queryTP: Double? = null,
  var _queryTP: Element? = null,
  @Serializable(with = DoubleSerializer::class) var truthFN: Double? = null,
  var _truthFN: Element? = null,
  @Serializable(with = DoubleSerializer::class) var queryFP: Double? = null,
  var _queryFP: Element? = null,
  @Serializable(with = DoubleSerializer::class) var gtFP: Double? = null,
  var _gtFP: Element? = null,
  @Serializable(with = DoubleSerializer::class) var precision: Double? = null,
  var _precision: Element? = null,
  @Serializable(with = DoubleSerializer::class) var recall: Double? = null,
  var _recall: Element? = null,
  @Serializable(with = DoubleSerializer::class) var fScore: Double? = null,
  var _fScore: Element? = null,
  var roc: MolecularSequence.Quality.Roc? = null,
) {
  /**
   * type is required: a missing type makes !! throw NullPointerException before
   * QualityType.fromCode runs, and fromCode's handling of an unrecognised code applies here too.
   * Each of the eight decimals goes through Decimal.of with its element; for example, truthTP =
   * 12.5 with _truthTP = null gives Decimal.of(12.5, null).
   */
  fun toModel(): MolecularSequence.Quality = MolecularSequence.Quality(
    id = this@MolecularSequenceQualitySurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    type = Enumeration.of(MolecularSequence.QualityType.fromCode(type!!), _type),
    standardSequence = standardSequence,
    start = Integer.of(start, _start),
    end = Integer.of(end, _end),
    score = score,
    method = method,
    truthTP = Decimal.of(truthTP, _truthTP),
    queryTP = Decimal.of(queryTP, _queryTP),
    truthFN = Decimal.of(truthFN, _truthFN),
    queryFP = Decimal.of(queryFP, _queryFP),
    gtFP = Decimal.of(gtFP, _gtFP),
    precision = Decimal.of(precision, _precision),
    recall = Decimal.of(recall, _recall),
    fScore = Decimal.of(fScore, _fScore),
    roc = roc,
  )

  companion object {
    fun fromModel(model: MolecularSequence.Quality): MolecularSequenceQualitySurrogate = MolecularSequenceQualitySurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      type = model.type.value?.code,
      _type = model.type.toElement(),
      standardSequence = model.standardSequence,
      start = model.start?.value,
      _start = model.start?.toElement(),
      end = model.end?.value,
      _end = model.end?.toElement(),
      score = model.score,
      method = model.method,
      truthTP = model.truthTP?.value?.toString()?.toDouble(),
      _truthTP = model.truthTP?.toElement(),
      queryTP = model.queryTP?.value?.toString()?.toDouble(),
      _queryTP = model.queryTP?.toElement(),
      truthFN = model.truthFN?.value?.toString()?.toDouble(),
      _truthFN = model.truthFN?.toElement(),
      queryFP = model.queryFP?.value?.toString()?.toDouble(),
      _queryFP = model.queryFP?.toElement(),
      gtFP = model.gtFP?.value?.toString()?.toDouble(),
      _gtFP = model.gtFP?.toElement(),
      precision = model.precision?.value?.toString()?.toDouble(),
      _precision = model.precision?.toElement(),
      recall = model.recall?.value?.toString()?.toDouble(),
      _recall = model.recall?.toElement(),
      fScore = model.fScore?.value?.toString()?.toDouble(),
      _fScore = model.fScore?.toElement(),
      roc = model.roc,
    )
  }
}
