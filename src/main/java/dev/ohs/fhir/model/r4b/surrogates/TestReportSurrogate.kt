/*
 * Maps a FHIR TestReport to and from a flat serializable surrogate, and back again. Each primitive
 * element is stored as a raw value plus an underscore-prefixed Element built by toElement().
 * toModel rebuilds typed primitives from each value/Element pair, and fromModel splits them apart
 * again. Lists are null in the surrogate when empty and are never null in the model. As a result,
 * a model with an empty extension list comes back from a round trip with an empty list.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.TestReport
import dev.ohs.fhir.model.r4b.TestReport.Participant
import dev.ohs.fhir.model.r4b.TestReport.Setup
import dev.ohs.fhir.model.r4b.TestReport.Teardown
import dev.ohs.fhir.model.r4b.TestReport.Test
import dev.ohs.fhir.model.r4b.TestReport.TestReportResult
import dev.ohs.fhir.model.r4b.TestReport.TestReportStatus
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4b.serializers.TestReportParticipantSerializer
import dev.ohs.fhir.model.r4b.serializers.TestReportSetupSerializer
import dev.ohs.fhir.model.r4b.serializers.TestReportTeardownSerializer
import dev.ohs.fhir.model.r4b.serializers.TestReportTestSerializer
import kotlinx.serialization.Serializable

/**
 * testScript is the only property without a default, so decoding input that lacks it fails. status
 * and result are nullable here, but toModel requires both of them.
 */
@Serializable
public data class TestReportSurrogate(
  public var id: String? = null,
  public var meta: @Serializable(with = MetaSerializer::class) Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  public var text: @Serializable(with = NarrativeSerializer::class) Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var identifier: @Serializable(with = IdentifierSerializer::class) Identifier? = null,
  public var name: String? = null,
  public var _name: Element? = null,
  public var status: String? = null,
  public var _status: Element? = null,
  public var testScript: @Serializable(with = ReferenceSerializer::class) Reference,
  public var result: String? = null,
  public var _result: Element? = null,
  public var score: @Serializable(with = DoubleSerializer::class) Double? = null,
  public var _score: Element? = null,
  public var tester: String? = null,
  public var _tester: Element? = null,
  public var issued: String? = null,
  public var _issued: Element? = null,
  public var participant: List<@Serializable(with = TestReportParticipantSerializer::class) Participant>? = null,
  public var setup: @Serializable(with = TestReportSetupSerializer::class) Setup? = null,
  public var test: List<@Serializable(with = TestReportTestSerializer::class) Test>? = null,
  public var teardown: @Serializable(with = TestReportTeardownSerializer::class) Teardown? = null,
) {
  // Rebuilds the model by pairing each raw value with its Element through the matching of()
  // factory, and calls orEmpty() on every list. status and result are unwrapped with !!, so a
  // surrogate missing either one throws NullPointerException before fromCode runs. For example, a
  // surrogate with status "completed" and _status null still calls Enumeration.of with a null
  // Element. Unlike the other primitives, issued is parsed through FhirDateTime.fromString first.
  public fun toModel(): TestReport =
      TestReport(
          id = id,
          meta = meta,
          implicitRules = Uri.of(implicitRules, _implicitRules),
          language = Code.of(language, _language),
          text = text,
          contained = contained.orEmpty(),
          extension = extension.orEmpty(),
          modifierExtension = modifierExtension.orEmpty(),
          identifier = identifier,
          name = dev.ohs.fhir.model.r4b.String.of(name, _name),
          status = Enumeration.of(TestReportStatus.fromCode(status!!),
              _status),
          testScript = testScript,
          result = Enumeration.of(TestReportResult.fromCode(result!!),
              _result),
          score = Decimal.of(score, _score),
          tester = dev.ohs.fhir.model.r4b.String.of(tester, _tester),
          issued = DateTime.of(FhirDateTime.fromString(issued), _issued),
          participant = participant.orEmpty(),
          setup = setup,
          test = test.orEmpty(),
          teardown = teardown,
      )

  // Holds the reverse conversion, so that callers can create a surrogate without an instance.
  public companion object {
    public fun fromModel(model: TestReport): TestReportSurrogate = TestReportSurrogate(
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
