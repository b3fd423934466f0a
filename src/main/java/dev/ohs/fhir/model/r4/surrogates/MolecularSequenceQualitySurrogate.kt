/*
 * Converts a molecular sequence quality record between the domain model and a flat form that
 * kotlinx.serialization can encode. Each primitive field is split into a plain value and an
 * underscore-prefixed Element partner. The file-level annotation registers the custom serializers
 * used for the concept, decimal, extension, quantity and ROC property types. `toModel` rebuilds
 * the model by pairing each value with its partner, and the companion's `fromModel` splits them
 * apart again.
 */
@file:UseSerializers(
  CodeableConceptSerializer::class,
  DoubleSerializer::class,
  ExtensionSerializer::class,
  MolecularSequenceQualityRocSerializer::class,
  QuantitySerializer::class,
)

package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MolecularSequence
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Integer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MolecularSequenceQualityRocSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * Serializable surrogate for [MolecularSequence.Quality].
 */
@Serializable
data class MolecularSequenceQualitySurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  /**
   * INDEL / SNP / Undefined variant.
   */
  var type: String? = null,
  var _type: Element? = null,
  /**
   * Gold standard sequence used for comparing against.
   */
  var standardSequence: CodeableConcept? = null,
  /**
   * Start position of the sequence.
   */
  var start: Int? = null,
  var _start: Element? = null,
  /**
   * End position of the sequence.
   */
  var end: Int? = null,
  var _end: Element? = null,
  /**
   * Quality score for the comparison.
   */
  var score: Quantity? = null,
  /**
   * Method to get quality.
   */
  var method: CodeableConcept? = null,
  /**
   * True positives from the perspective of the truth data.
   */
  var truthTP: Double? = null,
  var _truthTP: Element? = null,
  /**
   * True positives from the perspective of the query data.
   */
  var queryTP: Double? = null,
  var _queryTP: Element? = null,
  /**
   * False negatives.
   */
  var truthFN: Double? = null,
  var _truthFN: Element? = null,
  /**
   * False positives.
   */
  var queryFP: Double? = null,
  var _queryFP: Element? = null,
  /**
   * False positives where the non-REF alleles in the Truth and Query Call Sets match.
   */
  var gtFP: Double? = null,
  var _gtFP: Element? = null,
  /**
   * Precision of comparison.
   */
  var precision: Double? = null,
  var _precision: Element? = null,
  /**
   * Recall of comparison.
   */
  var recall: Double? = null,
  var _recall: Element? = null,
  /**
   * F-score.
   */
  var fScore: Double? = null,
  var _fScore: Element? = null,
  /**
   * Receiver Operator Characteristic (ROC) Curve.
   */
  var roc: MolecularSequence.Quality.Roc? = null,
) {
  /**
   * Builds the model from the decoded fields: null extension lists become empty lists, and each
   * primitive is rebuilt by joining its value with its underscore partner through the matching
   * `of` factory. Object-typed fields such as `standardSequence`, `score`, `method` and `roc` pass
   * through unchanged.
   */
  fun toModel(): MolecularSequence.Quality {
    // `type` is dereferenced with `!!`, so converting a surrogate whose `type` is null throws a
    // NullPointerException before the model is built; the enumeration is looked up by its code
    // through `QualityType.fromCode` and paired with `_type`.
    return MolecularSequence.Quality(
      id = this.id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      type = Enumeration.of(
        MolecularSequence.QualityType.fromCode(this.type!!),
        this._type,
      ),
      standardSequence = this.standardSequence ?: null,
      start = Integer.of(this.start, this._start),
      end = Integer.of(this.end, this._end),
      score = this.score ?: null,
      method = this.method ?: null,
      truthTP = Decimal.of(this.truthTP, this._truthTP),
      queryTP = Decimal.of(this.queryTP, this._queryTP),
      truthFN = Decimal.of(this.truthFN, this._truthFN),
      queryFP = Decimal.of(this.queryFP, this._queryFP),
      gtFP = Decimal.of(this.gtFP, this._gtFP),
      precision = Decimal.of(this.precision, this._precision),
      recall = Decimal.of(this.recall, this._recall),
      fScore = Decimal.of(this.fScore, this._fScore),
      roc = this.roc ?: null,
    )
  }

  companion object {
    /**
     * Flattens a model into the surrogate, doing the reverse of `toModel` field by field. Empty
     * extension lists are stored as null, which mirrors the null-to-empty mapping in `toModel`, so
     * an empty list survives a round trip as an empty list.
     */
    fun fromModel(model: MolecularSequence.Quality): MolecularSequenceQualitySurrogate {
      // `model.type` is read without a safe call, so the model always supplies it, though its code
      // may still be null. The nullable primitives (`start`, `end` and the decimal counts and
      // ratios) yield null for both the value and its `_` element when absent. Decimal fields are
      // turned into Double by parsing their string form, for example a value printing as 0.95
      // becomes the Double 0.95, while `toElement()` keeps the element part in the separate
      // underscore field.
      return MolecularSequenceQualitySurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type.value?.code,
        _type = model.type.toElement(),
        standardSequence = model.standardSequence ?: null,
        start = model.start?.value,
        _start = model.start?.toElement(),
        end = model.end?.value,
        _end = model.end?.toElement(),
        score = model.score ?: null,
        method = model.method ?: null,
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
        roc = model.roc ?: null,
      )
    }
  }
}
