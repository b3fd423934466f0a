/*
 * Converts between the TestReport model and a flat, serializable shape that mirrors its JSON form,
 * where each primitive field is split into a plain value and an underscore-prefixed Element.
 * Decoding fills this surrogate first, then toModel rebuilds the model by pairing each value with
 * its Element. Encoding goes the other way through fromModel, which unpacks each wrapped primitive
 * and turns empty lists into nulls. The two directions are inverses for lists: null becomes empty
 * on the way in, and empty becomes null on the way out.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.TestReport
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4.serializers.TestReportParticipantSerializer
import dev.ohs.fhir.model.r4.serializers.TestReportSetupSerializer
import dev.ohs.fhir.model.r4.serializers.TestReportTeardownSerializer
import dev.ohs.fhir.model.r4.serializers.TestReportTestSerializer

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null except testScript, so decoded input with no testScript fails to
 * construct. The trailing comments give the model type each raw value becomes, and nested types
 * use their own serializers.
 */
@Serializable
internal data class TestReportSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null, // Uri
  var _implicitRules: Element? = null,
  var language: String? = null, // Code
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = IdentifierSerializer::class) var identifier: Identifier? = null,
  var name: String? = null, // String
  var _name: Element? = null,
  var status: String? = null, // TestReportStatus
  var _status: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var testScript: Reference,
  var result: String? = null, // TestReportResult
  var _result: Element? = null,
  @Serializable(with = DoubleSerializer::class)
  var score: Double? = null, // Decimal
  var _score: Element? = null,
  var tester: String? = null, // String
  var _tester: Element? = null,
  var issued: String? = null, // DateTime
  var _issued: Element? = null,
  var participant:
    List<@Serializable(with = TestReportParticipantSerializer::class) TestReport.Participant>? =
    null,
  @Serializable(with = TestReportSetupSerializer::class) var setup: TestReport.Setup? = null,
  var test: List<@Serializable(with = TestReportTestSerializer::class) TestReport.Test>? = null,
  @Serializable(with = TestReportTeardownSerializer::class)
  var teardown: TestReport.Teardown? = null,
) {

  // Builds the model by passing each value and its Element pair to that type's of factory, and
  // replaces absent lists with empty ones.
  fun toModel(): TestReport {
    // Both status and result go through non-null assertions before fromCode, so a surrogate
    // missing either one throws NullPointerException here. Their Element halves cannot rescue it.
    // The issued string is parsed by FhirDateTime.fromString, and score becomes a Decimal from the
    // Double.
    return TestReport(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: listOf(),
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      identifier = identifier,
      name = dev.ohs.fhir.model.r4.String.of(name, _name),
      status =
        Enumeration.of(
          TestReport.TestReportStatus.fromCode(status!!),
          _status,
        ),
      testScript = testScript,
      result =
        Enumeration.of(
          TestReport.TestReportResult.fromCode(result!!),
          _result,
        ),
      score = Decimal.of(score, _score),
      tester = dev.ohs.fhir.model.r4.String.of(tester, _tester),
      issued = DateTime.of(FhirDateTime.fromString(issued), _issued),
      participant = participant ?: listOf(),
      setup = setup,
      test = test ?: listOf(),
      teardown = teardown,
    )
  }

  // Holds the model-to-surrogate direction, used when encoding.
  companion object {
    /**
     * Each optional primitive is unpacked into value and toElement(), and both stay null when the
     * model field is null. Status and result give their enum code, or null if the enumeration has
     * no value. Score crosses through its string form, so a decimal of 1.5 becomes "1.5" and then
     * the Double 1.5. The issued field is written as its toString text, which toModel reparses.
     */
    fun fromModel(model: TestReport) =
      TestReportSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.ifEmpty { null },
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        identifier = model.identifier,
        name = model.name?.value,
        _name = model.name?.toElement(),
        status = model.status.value?.code,
        _status = model.status.toElement(),
        testScript = model.testScript,
        result = model.result.value?.code,
        _result = model.result.toElement(),
        score = model.score?.value?.toString()?.toDouble(),
        _score = model.score?.toElement(),
        tester = model.tester?.value,
        _tester = model.tester?.toElement(),
        issued = model.issued?.value?.toString(),
        _issued = model.issued?.toElement(),
        participant = model.participant.ifEmpty { null },
        setup = model.setup,
        test = model.test.ifEmpty { null },
        teardown = model.teardown,
      )
  }
}
